package com.lanvavia.notes.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.ManualDependencyContainer
import app.model.ConfirmGate
import app.preferences.Success
import app.preferences.UserPreferencesBuilder
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // The home screen's add-note tutorial bubble bounces for ever, so frames are stepped by hand.
    @Before
    fun holdClock() {
        compose.mainClock.autoAdvance = false
    }

    /** Stores settings as an earlier run would have left them. */
    private fun store(update: (UserPreferencesBuilder) -> UserPreferencesBuilder, done: (ConfirmGate) -> Boolean) {
        val repository = ManualDependencyContainer.from(context).settingsStoreProvider.get()
        // The first read is awaited before writing: DataStore 1.1 may leave a collection that
        // starts during a write on the value from before it.
        idleUntil { repository.preferencesFlow.value is Success }
        repository.updatePreferences(update)
        idleUntil { (repository.preferencesFlow.value as? Success)?.userData?.let(done) == true }
    }

    /** Waits for [condition], running the main looper meanwhile. */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "settings not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun launch() = ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private fun waitFor(text: String) {
        repeat(50) {
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            compose.mainClock.advanceTimeBy(100)
        }
        compose.onNodeWithText(text).assertExists()
    }

    private fun assertHome() {
        waitFor("Calendar")
        check(compose.onAllNodesWithText("Settings").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun firstRunShowsOnboardingAndStartLeadsHome() {
        launch()
        waitFor("Start")
        compose.onNodeWithText("Welcome to Notes").assertExists()
        compose.onNodeWithText("Start").performClick()
        assertHome()
    }

    @Test
    fun laterRunOpensHomeDirectly() {
        store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }
        launch()
        assertHome()
        compose.onNodeWithText("Start").assertDoesNotExist()
    }

    @Test
    fun appLockShowsLockScreenAboveHome() {
        store({ it.setHasAcceptedTerms().setIsAppLocked(true) }) { it.isAppLocked }
        launch()
        waitFor("Notes is locked")
    }
}
