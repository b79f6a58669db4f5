// Compiled (R8) names in package ua (kotlinx.serialization generated descriptors), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ua

/** A generated serial descriptor (e = element names, f(i) = element descriptor i) */
typealias D_2 = kotlinx.serialization.descriptors.SerialDescriptor
/** ObjectSerializer (internal) */
internal typealias s_2 = kotlinx.serialization.internal.ObjectSerializer<*>
