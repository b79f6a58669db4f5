// Stand-in for Play services' GoogleApiAvailabilityLight (play-services-basement, not served):
// the installed Play services version, read from the package manager.
package com.google.android.gms.common

import android.content.Context
import android.content.pm.PackageManager

open class GoogleApiAvailabilityLight {
    /** The version code of the installed Play services package, 0 when it is not installed. */
    @Suppress("DEPRECATION")
    fun getApkVersion(context: Context): Int = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    companion object {
        private val instance = GoogleApiAvailabilityLight()

        @JvmStatic
        fun getInstance(): GoogleApiAvailabilityLight = instance
    }
}
