// Compiled (R8) names in package sa (kotlinx.serialization descriptors), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package sa

/** A serial descriptor (f = element names, g = element descriptors, a() = serial name) */
typealias f_2 = kotlinx.serialization.descriptors.SerialDescriptor
/** ClassSerialDescriptorBuilder (b = annotations) */
typealias a = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
