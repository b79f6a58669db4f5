// Compiled (R8) names in package sa (kotlinx.serialization descriptors), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package sa

/** A serial descriptor (f = element names, g = element descriptors, a() = serial name) */
typealias f_2 = kotlinx.serialization.descriptors.SerialDescriptor
/** ClassSerialDescriptorBuilder (b = annotations) */
typealias a = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
/** PolymorphicKind (b = OPEN) */
object b_2 {
    @JvmField val b: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
}

/** StructureKind (d = OBJECT) */
object h_2 {
    @JvmField val d: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.OBJECT
}
