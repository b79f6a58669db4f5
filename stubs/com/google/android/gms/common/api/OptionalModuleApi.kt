// Stand-in for Play services' OptionalModuleApi (play-services-base, not served): an API that
// lives in an optional Play services module, named by its features.
package com.google.android.gms.common.api

import com.google.android.gms.common.Feature

interface OptionalModuleApi {
    val optionalFeatures: Array<Feature>
}
