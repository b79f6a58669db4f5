/*
 * Four shared instances, one per variant, each look up an Executor from the resolver under a
 * qualifier type and return it wrapped in ga.Z_2.
 */
package app.media

import java.util.concurrent.Executor

/**
 * Resolves the [Executor] registered under the qualifier picked by [variant]
 * and wraps it for the caller.
 */
class ExecutorFactory(@JvmField val variant: Int) : m6.c_2 {

    companion object {
        @JvmField val blockingExecutor: ExecutorFactory = ExecutorFactory(0)

        @JvmField val lightweightExecutor: ExecutorFactory = ExecutorFactory(1)

        @JvmField val backgroundExecutor: ExecutorFactory = ExecutorFactory(2)

        @JvmField val uiExecutor: ExecutorFactory = ExecutorFactory(3)
    }

    override fun c(resolver: I8.a): Any {
        // Variants 0 to 2 each have their own qualifier; 3 and any other value fall through to
        // l6.d_2.
        val qualifierType = when (variant) {
            0 -> l6.a::class.java
            1 -> l6.c_2::class.java
            2 -> l6.b_2::class.java
            else -> l6.d_2::class.java
        }
        val executor = resolver.g(m6.q_2(qualifierType, Executor::class.java)) as Executor
        return ga.Z_2(executor)
    }
}
