/*
 * Runs inside a coroutine scope and collects the flow from the source's c() until it ends or the
 * scope is cancelled; collect suspends for that whole time, so invoke returns only then.
 */
package app.editor

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

public final class EditorSuspendLambda(
    private val source: C.t_2,
    private val density: Density,
    private val state: y8.p_2,
    private val fieldState: E.f0_2,
    private val layoutDirection: LayoutDirection,
) : suspend (CoroutineScope) -> Unit {

    // Collects the source's flow, handing every item to an InteractionCollector.
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = source.c()
        val collector = InteractionCollector(density, state, fieldState, layoutDirection)
        flow.collect(collector)
    }
}
