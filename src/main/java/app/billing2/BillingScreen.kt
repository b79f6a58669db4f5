/*
 * Shows a paywall screen. Content creates a purchase-flow holder tied to the host activity,
 * collects its state into a plan and passes it, with purchase and dismiss callbacks, to
 * renderContent. renderContent picks one of two paywall layouts from a remote config value.
 * Dismissing pops the screen from the navigator, as does the callback given to the holder. The
 * premium flag sets isFree and decides whether the shown-content flag starts true or only turns
 * true after a delay.
 */
package app.billing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.backup2.TaskRunner
import app.billing3.BillingFlowHolder
import app.billing3.BillingPlan
import common.ConfigProvider
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import common.ScreenEffects
import app.ads.base.findHostContext
import kotlinx.coroutines.delay
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.screen.Screen as ComposeScreen
import ui.ScreenFlags

/** A screen that shows a paywall. */
class BillingScreen(
    private val premium: Boolean
) : ComposeScreen, ScreenFlags {

    override val key: String = uniqueScreenKey

    override val isFree: Boolean
        get() = !premium

    @Composable
    private fun renderContent(premium: Boolean, plan: BillingPlan?, onPurchase: () -> Unit, onDismiss: () -> Unit) {
        // Picks one of the two paywall designs.
        val variant = remember { ConfigProvider.get().getLong("billing_screen_design").toInt() }

        // Starts at premium and is saved across recreation, so a screen that has already passed
        // the delay shows its content at once.
        var showContent by rememberSaveable { mutableStateOf(premium) }
        // Keyed on Unit, so it runs once each time this enters composition: with premium false the
        // flag stays false for 1500 ms, then turns true.
        LaunchedEffect(Unit) {
            delay(1500)
            showContent = true
        }
        if (variant == 0) {
            PremiumScreen(
                showClose = showContent,
                state = plan,
                onPurchase = onPurchase,
                onNavigate = onDismiss
            )
        } else {
            PaywallContent(
                isProUnlocked = showContent,
                plan = plan,
                onPurchase = onPurchase,
                onNavigate = onDismiss
            )
        }
    }

    @Composable
    override fun Content() {
        val manager = LocalNavigator.currentOrThrow
        val activity = LocalContext.current.findHostContext()!!

        // Remembered so one holder lives across recomposition instead of being rebuilt each time.
        val plan = remember {
            BillingFlowHolder(activity) { manager.pop() }
        }
        // Null until the holder's state first emits, so renderContent must handle a null plan.
        val planState = plan.state.collectAsStateWithLifecycle(initialValue = null)
        ScreenEffects(this)
        val billingPlan = planState.value
        renderContent(
            premium = premium,
            plan = billingPlan,
            onPurchase = TaskRunner(16, plan, activity)::invoke,
            onDismiss = { manager.pop() }
        )
    }
}
