package app.widget

import androidx.fragment.app.FragmentActivity
import cafe.adriel.voyager.navigator.Navigator
import app.widget2.WidgetFlows
import billing.flow.BillingMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the widget events to a collector bound to the given objects.
 */
class WidgetDataSync(
    private val repository: Navigator,
    private val store: FragmentActivity?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the events flow is active. Each event goes to one BillingMapper built
        // once from 5, the navigator and the activity handle.
        WidgetFlows.events.collect(BillingMapper(5, repository, store))
    }
}
