/*
 * Finds Throwable.addSuppressed once, when the object initializes, by scanning Throwable's public
 * methods for that name with exactly one Throwable parameter, so callers can invoke it
 * reflectively or skip it when null.
 */
package app.util.reflect

import java.lang.reflect.Method

public object SuppressedReflection {
  // Throwable.addSuppressed(Throwable), or null where the runtime lacks it.
  @JvmField
  public val addSuppressedMethod: Method?

  init {
    val methods = Throwable::class.java.methods
    val length = methods.size
    var getterIndex = 0
    var index = 0
    var add_suppressed: Method? = null
    while (index < length) {
      val method = methods[index]
      if (method.name == "addSuppressed") {
        val parameterTypes = method.parameterTypes
        var parameterType: Class<*>? = null
        // Other arities leave parameterType null, which fails the Throwable check below.
        if (parameterTypes.size == 1) {
          parameterType = parameterTypes[0]
        }
        if (parameterType == Throwable::class.java) {
          add_suppressed = method
          // First match wins.
          break
        }
      }
      index++
    }
    addSuppressedMethod = add_suppressed
    val length1 = methods.size
    while (getterIndex < length1) {
      val method2 = methods[getterIndex]
      if (method2.name == "getSuppressed") {
        break
      }
      getterIndex++
    }
  }
}
