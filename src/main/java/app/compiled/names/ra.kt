// Compiled (R8) names in package ra (kotlinx.serialization), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package ra

/** PolymorphicSerializer */
typealias d_2 = kotlinx.serialization.PolymorphicSerializer<*>

/** The descriptor builder lambdas of the serializers by kind: 0 = PolymorphicSerializer's (its private descriptor lambda) */
fun c_2(serializer: d_2, kind: Int): (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit =
    app.compiled.names.CompiledSerialization.polymorphicDescriptorBuilder(serializer)
