package theme

import c0.V1_2
import c0.p1_2

internal class ThemedContentLambda(
    @JvmField val modifier: androidx.compose.ui.g_2
) : kotlin.jvm.internal.m_2(3), W9.f_2 {

    // Applies the materialized modifier to the emitted node and refreshes its key when it changed.
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        // o's a is the composer that writes the node, while o1 is a separate composer that
        // supplies P and materializes the modifier. o2 is unused.
        val nodeComposer = (o as p1_2).a
        val composer = o1 as c0.l
        val keyHash = (composer as c0.m_2).P
        val materialized = androidx.compose.ui.f_2.c(modifier, composer)
        val composerImpl = nodeComposer as c0.m_2
        composerImpl.V(509942095)
        V1_2.a(N0.i_2.a.d_4, composerImpl, materialized)
        val hashUpdater = N0.i_2.a.g
        // s runs when O is true or H() differs from P of o1's composer. It passes keyHash as both
        // the first and third argument, with g as the updater.
        if (composerImpl.O || composerImpl.H() != keyHash) {
            m2.G_2.s(keyHash, composerImpl, keyHash, hashUpdater)
        }
        composerImpl.p(false)
        return J9.z_2.a
    }
}
