// The lock screen under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package security

/** BiometricScreen */
typealias LockScreen = app.biometric.BiometricScreen
