/*
 * A no-argument function reference whose invoke builds a new l on every call. The shared instance
 * carries reflection metadata naming l's no-argument constructor.
 */
package app.layout2

import kotlin.jvm.internal.FunctionReferenceImpl

class LFactory(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any {
    override fun invoke(): Any {
        return l()
    }

    companion object {
        val instance = LFactory(
            0,
            l::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
