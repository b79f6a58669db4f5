/*
 * A no-argument function reference whose invoke builds a new j_2 on every call. The shared
 * instance carries reflection metadata naming j_2's no-argument constructor.
 */
package app.layout2

import kotlin.jvm.internal.FunctionReferenceImpl

class JConstructorRef(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any {
    override fun invoke(): Any {
        return j_2()
    }

    companion object {
        val instance = JConstructorRef(
            0,
            j_2::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
