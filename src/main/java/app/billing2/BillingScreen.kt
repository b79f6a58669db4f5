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
import billing3.BillingController
import app.billing3.BillingPlan
import common.ConfigProvider
import app.ads.base.RouteKeyHelper
import common.ScreenEffects
import common.findHostContext
import kotlinx.coroutines.delay
import navigation.LocalNavigator
import navigation.currentOrThrow
import screen.ComposeScreen
import ui.ScreenFlags

/** A screen that shows a paywall. */
class BillingScreen(
    private val premium: Boolean
) : ComposeScreen, ScreenFlags {

    override val key: String = RouteKeyHelper.createKey(this)

    override val isFree: Boolean
        get() = !premium

    @Composable
    private fun renderContent(premium: Boolean, plan: BillingPlan?, onPurchase: () -> Unit, onDismiss: () -> Unit) {
        // Picks one of the two paywall designs.
        val variant = remember { ConfigProvider.get().getLong("billing_screen_design").toInt() }

        // Premium starts visible. Otherwise content stays hidden until the delay below. The saved
        // flag survives recreation.
        var showContent by rememberSaveable { mutableStateOf(premium) }
        // Keyed on Unit, so this runs once while the screen stays composed. After 1.5 s content
        // shows either way.
        LaunchedEffect(Unit) {
            delay(1500)
            showContent = true
        }
        // Only design 0 uses PremiumScreen. Every other configured value falls to PaywallContent.
        if (variant == 0) {
            PremiumScreen(
                showContent = showContent,
                billingPlan = plan,
                onPurchase = onPurchase,
                onDismiss = onDismiss
            )
        } else {
            PaywallContent(
                showContent = showContent,
                billingPlan = plan,
                onPurchase = onPurchase,
                onDismiss = onDismiss
            )
        }
    }

    @Composable
    override fun Content() {
        val manager = LocalNavigator.currentOrThrow
        // Throws if no host activity can be found from the context.
        val activity = LocalContext.current.findHostContext()!!

        // Created once per composition. Its callback removes this screen from the navigator.
        val plan = remember {
            BillingController(activity) { manager.remove(this@BillingScreen) }
        }
        // Null until the controller emits, so the paywall first renders without a plan.
        val planState = plan.state.collectAsStateWithLifecycle(initialValue = null)
        ScreenEffects(this)
        val billingPlan = planState.value
        renderContent(
            premium = premium,
            plan = billingPlan,
            onPurchase = { manager.back() },
            onDismiss = { activity.finish() }
        )
    }
}
