/*
 * Routes fling events between nested scroll nodes: post-fling goes to the attached parent's
 * nearest ancestor, or else to the child, while pre-fling goes only to that ancestor. Also hands
 * out a coroutine scope through a replaceable provider.
 */
package app.nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollConnector {
    var parentConnection: NestedScrollNode? = null
    var childConnection: NestedScrollNode? = null

    internal var scope: CoroutineScope? = null
    internal var scopeProvider: () -> CoroutineScope? = { scope }

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        // 1. Parent NestedScroll modifiers should always have priority
        parentConnection?.takeIf { it.isAttached }?.findNearestAncestor()?.let {
            return it.onPostFling(consumed, available)
        } ?: childConnection?.let {
            return it.onPostFling(consumed, available)
        }
        return Velocity.Zero
    }

    suspend fun dispatchPreFling(available: Velocity): Velocity = parentConnection
        ?.takeIf { it.isAttached }
        ?.findNearestAncestor()
        ?.onPreFling(available)
        ?: Velocity.Zero

    /**
     * Throws when the provider returns null, which the default provider does while scope is unset.
     */
    internal fun requireScope(): CoroutineScope =
        scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
}
