/*
 * Clears the owner's pending callback, then runs its pending processing inside an
 * OnPositionedDispatch trace section.
 */
package app.layout

import android.os.Trace

class PositionedDispatch(val owner: LayoutTreeUpdater) : Function0<Unit> {
    override fun invoke() {
        owner.pendingRunnable = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            owner.processPending()
        } finally {
            Trace.endSection()
        }
    }
}
