/*
 * A no-argument function reference whose invoke builds a new k on every call. The shared instance
 * carries reflection metadata naming k's no-argument constructor.
 */
package app.layout2

import kotlin.jvm.internal.FunctionReferenceImpl

class KFactory(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any {
    override fun invoke(): Any {
        return k()
    }

    companion object {
        val instance = KFactory(
            0,
            k::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
