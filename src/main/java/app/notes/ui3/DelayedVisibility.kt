package app.notes.ui3

import c0.t0_2
import ga.B_2
import ga.D_2

// Shows the content after a short delay.
class DelayedVisibility(val visible: t0_2) : suspend (B_2) -> Unit {
    /**
     * visible becomes true only after D_2.k(250L) returns, and nothing here sets it back to false.
     */
    override suspend fun invoke(scope: B_2) {
        D_2.k(250L)
        visible.value = true
    }
}
