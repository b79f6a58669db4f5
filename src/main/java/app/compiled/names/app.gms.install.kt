// Fake names in package app.gms.install (Play services module install), pointed at the stand-ins (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.gms.install

/** ApiFeatureRequest (features) */
typealias FeatureRequest = com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
/** The module install client (API, doRead) */
typealias InstallApiClient = com.google.android.gms.common.moduleinstall.internal.ModuleInstallClientImpl

/** ApiFeatureRequest's feature comparator (INSTANCE) */
object FeatureComparator {
    @JvmField val INSTANCE = com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest.FEATURE_COMPARATOR
}
