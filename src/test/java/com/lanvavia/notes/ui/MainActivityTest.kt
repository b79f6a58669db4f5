/*
 * Checks what MainActivity opens on at start-up for different stored settings: onboarding with a
 * Start button on a first run, the home screen directly once terms are accepted, and the lock
 * screen when the app lock is set.
 */
package com.lanvavia.notes.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : LaunchedAppTest() {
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
        // The second lambda is the check that store is given to run on the stored settings, here
        // that the terms flag reads true.
        store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }
        launch()
        assertHome()
        // assertDoesNotExist shows that onboarding is not composed at all, not merely hidden
        // behind home.
        compose.onNodeWithText("Start").assertDoesNotExist()
    }

    @Test
    fun appLockShowsLockScreenAboveHome() {
        store({ it.setHasAcceptedTerms().setIsAppLocked(true) }) { it.isAppLocked }
        launch()
        waitFor("Notes is locked")
    }
}
