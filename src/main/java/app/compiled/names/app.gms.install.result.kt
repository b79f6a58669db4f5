@file:Suppress("PackageDirectoryMismatch")

package app.gms.install.result

/** ModuleAvailabilityResponse */
typealias AvailabilityResponse = com.google.android.gms.common.moduleinstall.internal.ModuleAvailabilityResponse
