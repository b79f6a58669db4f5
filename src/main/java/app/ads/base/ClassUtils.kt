/*
 * Maps a KClass to its boxed Java class: primitive classes are matched by Java name, and all
 * others pass through unchanged.
 */
package app.ads.base

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    val jClass = this.java
    // For example, Int::class gives the primitive int, which becomes java.lang.Integer.
    return if (!jClass.isPrimitive) jClass
    else when (jClass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.java
        else -> jClass
    } as Class<T>
}
