// Fake names in packages app.gms.* (Play services), pointed at the stand-ins (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.gms

/** Feature */
typealias ApiFeature = com.google.android.gms.common.Feature

/** GoogleApiAvailabilityLight: apkVersion(context) = getApkVersion */
object GmsAvailability {
    @JvmStatic fun apkVersion(context: android.content.Context): Int =
        com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().getApkVersion(context)
}
