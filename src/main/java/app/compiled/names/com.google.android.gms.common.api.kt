// Compiled (R8) names in package com.google.android.gms.common.api, pointed at the stand-ins (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package com.google.android.gms.common.api

/** OptionalModuleApi (a() = optionalFeatures) */
typealias p_2 = OptionalModuleApi

/** Api.ApiOptions (o = NO_OPTIONS) */
object e_2 {
    @JvmField val o = Api.ApiOptions.NO_OPTIONS
}

/** GoogleApi.Settings (c = DEFAULT_SETTINGS) */
object k {
    @JvmField val c = GoogleApi.Settings.DEFAULT_SETTINGS
}
