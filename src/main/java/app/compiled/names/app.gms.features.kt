@file:Suppress("PackageDirectoryMismatch")

package app.gms.features

/** Module install service features (AVAILABILITY) */
typealias InstallFeatures = com.google.android.gms.common.moduleinstall.internal.ModuleInstallFeatures
