@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.compiled.names

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// kotlinx.serialization members under the compiled names of the serializer code copied into the
// merged callbacks. Private members are reached by reflection (they have no other name).

/** Reads or writes the private field [name] of [target] (declared on [owner]). */
internal fun privateField(owner: Class<*>, target: Any, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).also { it.isAccessible = true }

object CompiledSerialization {
    /** PolymorphicSerializer's descriptor builder (its private lambda descriptor_delegate$lambda$1$lambda$0). */
    fun polymorphicDescriptorBuilder(serializer: PolymorphicSerializer<*>): (ClassSerialDescriptorBuilder) -> Unit = { builder ->
        PolymorphicSerializer::class.java
            .getDeclaredMethod("descriptor_delegate\$lambda\$1\$lambda\$0", PolymorphicSerializer::class.java, ClassSerialDescriptorBuilder::class.java)
            .also { it.isAccessible = true }
            .invoke(null, serializer, builder)
    }
}

/** buildSerialDescriptor(name, kind, typeParameters, builder) (MapUtil's merged member). */
fun CompiledImmutableLists.buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: Function1<*, *>,
): SerialDescriptor {
    @Suppress("UNCHECKED_CAST")
    val action = builder as (ClassSerialDescriptorBuilder) -> Any?
    return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { action(this) }
}

/** EnumSerializer's values (private). */
@Suppress("UNCHECKED_CAST")
internal val EnumSerializer<*>.a: Array<Enum<*>>
    get() = privateField(EnumSerializer::class.java, this, "values").get(this) as Array<Enum<*>>

/** PluginGeneratedSerialDescriptor's private fields by compiled name: c elementsCount, d added, e names, f propertiesAnnotations, g elementsOptionality, h indices. */
internal val PluginGeneratedSerialDescriptor.c: Int get() = elementsCount

internal var PluginGeneratedSerialDescriptor.d: Int
    get() = privateField(PluginGeneratedSerialDescriptor::class.java, this, "added").getInt(this)
    set(value) = privateField(PluginGeneratedSerialDescriptor::class.java, this, "added").setInt(this, value)

@Suppress("UNCHECKED_CAST")
internal val PluginGeneratedSerialDescriptor.e: Array<String>
    get() = privateField(PluginGeneratedSerialDescriptor::class.java, this, "names").get(this) as Array<String>

@Suppress("UNCHECKED_CAST")
internal val PluginGeneratedSerialDescriptor.f: Array<MutableList<Annotation>?>
    get() = privateField(PluginGeneratedSerialDescriptor::class.java, this, "propertiesAnnotations").get(this) as Array<MutableList<Annotation>?>

internal val PluginGeneratedSerialDescriptor.g: BooleanArray
    get() = privateField(PluginGeneratedSerialDescriptor::class.java, this, "elementsOptionality").get(this) as BooleanArray

@Suppress("UNCHECKED_CAST")
internal var PluginGeneratedSerialDescriptor.h: Map<String, Int>
    get() = privateField(PluginGeneratedSerialDescriptor::class.java, this, "indices").get(this) as Map<String, Int>
    set(value) = privateField(PluginGeneratedSerialDescriptor::class.java, this, "indices").set(this, value)
