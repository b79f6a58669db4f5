// Compiled (R8) names in package na (kotlinx.coroutines scheduler), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package na

/** The IO dispatcher holder: D = Dispatchers.IO */
typealias d_2 = app.compiled.names.CompiledIoDispatcher
