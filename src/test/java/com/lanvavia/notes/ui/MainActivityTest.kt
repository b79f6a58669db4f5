package com.lanvavia.notes.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.ManualDependencyContainer
import app.preferences.Success
import app.preferences.UserPreferencesBuilder
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Stores settings as an earlier run would have left them. */
    private fun store(update: (UserPreferencesBuilder) -> UserPreferencesBuilder, done: (app.model.ConfirmGate) -> Boolean) = runBlocking {
        val repository = ManualDependencyContainer.from(context).settingsStoreProvider.get()
        repository.updatePreferences(update)
        repository.preferencesFlow.filterIsInstance<Success>().first { done(it.userData) }
    }

    private fun launch() = ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private fun assertHome() {
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Notes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Calendar").assertExists()
        compose.onNodeWithText("Settings").assertExists()
    }

    @Test
    fun firstRunShowsOnboardingAndStartLeadsHome() {
        launch()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start").fetchSemanticsNodes().isNotEmpty() }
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
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Notes is locked").fetchSemanticsNodes().isNotEmpty() }
    }
}
