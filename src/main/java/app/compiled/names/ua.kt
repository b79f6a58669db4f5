// Compiled (R8) names in package ua (kotlinx.serialization generated descriptors), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ua

/** A generated serial descriptor, PluginGeneratedSerialDescriptor (e = element names, f(i) = element descriptor i; its private fields by compiled name in Serialization.kt) */
internal typealias D_2 = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
/** ObjectSerializer (internal) */
internal typealias s_2 = kotlinx.serialization.internal.ObjectSerializer<*>
/** EnumSerializer (internal; a = its values) */
internal typealias o_2 = kotlinx.serialization.internal.EnumSerializer<*>

/** EnumDescriptor(name, elementsCount) (internal) */
internal fun n_2(name: String, elementsCount: Int): D_2 = kotlinx.serialization.internal.EnumDescriptor(name, elementsCount)
