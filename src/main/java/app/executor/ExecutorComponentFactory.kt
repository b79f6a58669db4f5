/*
 * Builds a Z_2 around an Executor that the resolver looks up, with kind choosing the lookup key.
 * The four shared instances cover kinds 0 to 3.
 */
package app.executor

import ga.Z_2
import java.util.concurrent.Executor
import l6.b_2
import l6.d_2
import m6.c_2
import m6.q_2

class ExecutorComponentFactory(
    @JvmField val kind: Int
) : c_2<Any> {
    /**
     * Each branch asks the resolver for a q_2 key made of a different class paired with Executor,
     * then casts the result to Executor.
     */
    override fun c(resolver: I8.a): Any {
        // Any kind other than 0, 1 or 2 takes the d_2 lookup, including negative values; for
        // example, kind 7 behaves like FOURTH_EXECUTOR.
        return when (kind) {
            0 -> Z_2(resolver.g(q_2(l6.a::class.java, Executor::class.java)) as Executor)
            1 -> Z_2(resolver.g(q_2(l6.c_2::class.java, Executor::class.java)) as Executor)
            2 -> Z_2(resolver.g(q_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> Z_2(resolver.g(q_2(d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val FIRST_EXECUTOR = ExecutorComponentFactory(0)
        @JvmField
        val SECOND_EXECUTOR = ExecutorComponentFactory(1)
        @JvmField
        val THIRD_EXECUTOR = ExecutorComponentFactory(2)
        @JvmField
        val FOURTH_EXECUTOR = ExecutorComponentFactory(3)
    }
}
