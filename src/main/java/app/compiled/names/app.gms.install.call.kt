@file:Suppress("PackageDirectoryMismatch")

package app.gms.install.call

/** The module availability call */
typealias AvailabilityCall = com.google.android.gms.common.moduleinstall.internal.AvailabilityCall
