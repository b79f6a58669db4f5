// Compiled (R8) names in package G8 (RasmView drawing library, a stand-in here), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package G8

/** RasmView */
typealias c_2 = com.raed.rasmview.RasmView
