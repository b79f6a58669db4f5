// Compiled (R8) names in package e6 (Firebase core), pointed at the stand-in.
@file:Suppress("PackageDirectoryMismatch")

package e6

/** FirebaseApp: c() = getInstance (a() = checkNotDeleted, a_3 = applicationContext) */
typealias f_2 = app.compiled.names.CompiledFirebaseApps
