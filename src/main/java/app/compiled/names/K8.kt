// Compiled (R8) names in package K8 (RasmView brush shapes, a stand-in here), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package K8

/** StampShape (companion b = the default circle) */
typealias c_2 = com.raed.rasmview.brushtool.StampShape
/** BitmapShape(bitmap) */
typealias b_2 = com.raed.rasmview.brushtool.BitmapShape
