package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.billing.BillingStatus
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.StandInStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The paywall from the settings page's Premium button, with the Play Billing stand-in as the store. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest : LaunchedAppTest() {

    @After
    fun close() {
        scenario?.close()
        StandInStore.reset()
        FirebaseRemoteConfig.getInstance().run {
            serverValues.clear()
            fetchAndActivate()
        }
    }

    private fun onScreen(text: String): SemanticsNode = compose.onAllNodesWithText(text).fetchSemanticsNodes()
        .last { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }

    private fun shown(text: String) = runCatching { onScreen(text) }.isSuccess

    private fun tap(node: SemanticsNode) {
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performClick()
        step(10)
    }

    private fun buttons(): List<SemanticsNode> =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()

    /** Runs the store's answers, which the billing client posts to the main thread. */
    private fun storeAnswers() {
        ShadowLooper.idleMainLooper()
        step(2)
    }

    /** Scrolls the paywall down to its purchase button, as a user does, and taps it. */
    private fun buy() {
        compose.onAllNodes(hasScrollAction()).onLast().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
        step(10)
        eventually { assertTrue(onScreen("Start free trial").boundsInRoot.height > 0) }
        tap(onScreen("Start free trial"))
    }

    private fun openPaywall() {
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
        tap(onScreen("Settings"))
        eventually { assertTrue(shown("Theme")) }
        tap(onScreen("Premium"))
        storeAnswers()
    }

    /** The store offers the premium subscription: a week free, then $4.99 a month. */
    private fun stockPremium() {
        val phases = ProductDetails.PricingPhases(listOf(PricingPhase("Free", 0, "P1W"), PricingPhase("$4.99", 4_990_000, "P1M")))
        StandInStore.products.add(ProductDetails("premium", "subs", null, listOf(ProductDetails.SubscriptionOfferDetails("offer-1", phases))))
    }

    @Test
    fun premiumButtonAndStarOpenThePaywallInTheRemotelyChosenDesign() {
        openPaywall()
        // Design 0: the comparison table; with no product offered, the plan the code falls back on.
        eventually { assertTrue(shown("PREMIUM")) }
        assertTrue(shown("Free"))
        assertTrue(shown("Try 7 Days free, then $20/year."))
        // The close button (the one button without a text) shows after its delay and leaves.
        assertTrue(buttons().all { SemanticsProperties.Text in it.config })
        eventually { assertTrue(buttons().any { SemanticsProperties.Text !in it.config }) }
        tap(buttons().single { SemanticsProperties.Text !in it.config })
        eventually { assertTrue(shown("Theme")) }

        // Design 1, from the home notes page's star (the top bar's one button while there are no notes).
        FirebaseRemoteConfig.getInstance().run {
            serverValues["billing_screen_design"] = "1"
            fetchAndActivate()
        }
        tap(onScreen("Notes"))
        eventually { assertTrue(shown("No notes yet. Tap + to write your first note.")) }
        tap(buttons().filter { it.boundsInRoot.right in 1f..320f }.minBy { it.boundsInRoot.top })
        eventually { assertTrue(shown("Unlock everything the app can do")) }
        assertFalse(shown("PREMIUM"))
        assertFalse(shown("Free"))
    }

    @Test
    fun stockedPlanShowsItsPriceAndACancelledPurchaseKeepsTheUserUnpaid() {
        stockPremium()
        openPaywall()
        eventually { assertTrue(shown("Try 1 Week free, then $4.99/month.")) }
        // The stand-in's billing flow is left as it is: the user cancels it.
        buy()
        storeAnswers()
        assertTrue(shown("Try 1 Week free, then $4.99/month."))
        assertTrue(StandInStore.purchases.isEmpty())
        assertFalse(runBlocking { BillingStatus.isPremium(context) })
    }

    @Test
    fun purchaseMadeInTheStoreMakesTheNextStartPremium() {
        stockPremium()
        StandInStore.completePurchases = true
        openPaywall()
        eventually { assertTrue(shown("Try 1 Week free, then $4.99/month.")) }
        buy()
        // The purchase is reported, then acknowledged, then the store asked again, each in turn.
        repeat(3) { storeAnswers() }
        // Bought and acknowledged, the paywall closes.
        eventually { assertTrue(shown("Theme")) }
        assertTrue(StandInStore.purchases.single().isAcknowledged)
        scenario!!.close()
        scenario = launch()
        assertHome()
        tap(onScreen("Settings"))
        eventually { assertTrue(shown("Theme")) }
        storeAnswers()
        eventually { assertFalse(shown("Premium")) }
        assertEquals(true, runBlocking { BillingStatus.isPremium(context) })
    }
}
