package com.lanvavia.notes.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import app.ads.AdManager
import app.ads.AdResult
import app.ads.AdState
import app.ads.base.AppFlags
import app.di2.ManualDependencyContainer
import app.model.Note
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norvanex.adsprovider.ui.AdLoadingActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad placements from MainActivity: the stand-in fills them only where a test asks it to. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : LaunchedAppTest() {
    private val ads get() = AdManager.getInstance()

    /** Ad state lives in the process, which these tests share: each starts as a new process would. */
    @Before
    fun freshProcess() {
        ads.release()
        ads.backCount = 1
        ads.appOpenRecentlySeen = false
        ads.noteInterstitial().mutableAdState.value = null
        AppFlags.isAdsEnabled = true
        AppFlags.isShowingFullScreenAd = false
        AppFlags.externalLaunch = false
        reportProcessLifecycle()
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        // Made long ago, so it is listed on the Notes page only, not on the Calendar page's today.
        runBlocking {
            ManualDependencyContainer.from(context).noteActions()
                .saveNote(null, Note(0L, "Alpha", "about Alpha", dateCreated = Instant.fromEpochMilliseconds(1_000), mediaList = emptyList()))
        }
    }

    @After
    fun close() {
        scenario?.close()
        StandInAds.fill = false
        remote()
    }

    /** Sets the config server's values and fetches them, as the app's next fetch would. */
    private fun remote(vararg values: Pair<String, String>) = FirebaseRemoteConfig.getInstance().run {
        serverValues.clear()
        serverValues.putAll(values)
        fetchAndActivate()
    }

    /**
     * Reports the app in the foreground while an activity is started, as lifecycle-process does:
     * its owner is made once per JVM and follows only the first test's app.
     */
    private fun reportProcessLifecycle() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostStarted(activity: Activity) = process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            override fun onActivityPostStopped(activity: Activity) = process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun start() {
        scenario = launch()
        waitFor("Alpha")
    }

    /** Heights of the banners on screen: 50 for home's, 65 for the note's. */
    private fun banners(): List<Int> {
        val found = mutableListOf<Int>()
        fun walk(view: View) {
            if (view is AdView && view.isAttachedToWindow) found += view.adSize!!.height
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        scenario!!.onActivity { walk(it.window.decorView) }
        return found
    }

    private fun openNote() {
        compose.onNodeWithText("Alpha").performClick()
        eventually { assertTrue(editorShown()) }
        step(10)
    }

    private fun editorShown() = compose.onAllNodesWithTag("note_menu").fetchSemanticsNodes().isNotEmpty()

    /** Back is taken once the opened note's first save is done, so it is pressed until the editor closes. */
    private fun backHome() {
        eventually {
            if (editorShown()) compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
            step(5)
            assertFalse(editorShown())
        }
        waitFor("Alpha")
        step(10)
    }

    /** The app leaves the screen and comes back to it. */
    private fun returnToApp() {
        scenario!!.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        step(10)
    }

    @Test
    fun filledBannersShowOnHomeAndInTheEditor() {
        StandInAds.fill = true
        start()
        eventually { assertEquals(listOf(50), banners()) }
        openNote()
        eventually { assertEquals(listOf(65), banners()) }
        backHome()
        eventually { assertEquals(listOf(50), banners()) }
    }

    @Test
    fun withNoFillNoAdShowsAndTheAppWorksOn() {
        start()
        step(10)
        assertEquals(emptyList<Int>(), banners())
        openNote()
        assertEquals(emptyList<Int>(), banners())
        backHome()
        returnToApp()
        waitFor("Alpha")
        assertFalse(ads.appOpenRecentlySeen)
        assertEquals(emptyList<Int>(), banners())
    }

    @Test
    fun mainBannerOffRemotelyIsNotRequested() {
        remote("enable_main_banner" to "false")
        StandInAds.fill = true
        start()
        step(10)
        assertEquals(AdState.Failed, ads.mainBanner!!.state.value)
        assertEquals(emptyList<Int>(), banners())
    }

    @Test
    fun noteBackInterstitialShowsOnTheBackThatReachesTheCount() {
        remote("enable_note_back_inter" to "true")
        StandInAds.fill = true
        start()
        val slot = ads.noteInterstitial()
        repeat(2) {
            openNote()
            backHome()
            assertNull(slot.adState.value)
        }
        openNote()
        eventually { assertTrue(slot.adState.value is AdResult) }
        backHome()
        // Shown, then dismissed: the slot is closed and the count moves on.
        eventually { assertEquals(AdState.Closed, slot.adState.value) }
        assertEquals(4, ads.backCount)
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForeground() {
        StandInAds.fill = true
        start()
        // The app's start-up load found no fill; the first start loads one, the return shows it.
        step(10)
        assertFalse(ads.appOpenRecentlySeen)
        returnToApp()
        eventually { assertTrue(ads.appOpenRecentlySeen) }
    }

    @Test
    fun adLoadingScreenOpensWithinTheRemoteDelayAndFinishesAfterItsAd() {
        remote("enable_note_back_inter" to "true", "note_back_inter_count" to "1", "inter_remote_delay" to "3600")
        StandInAds.fill = true
        start()
        openNote()
        backHome()
        var started: android.content.Intent? = null
        scenario!!.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(AdLoadingActivity::class.java.name, started!!.component!!.className)
        // The loaded ad waits for the delay: only the loading screen's own ad shows.
        assertTrue(ads.noteInterstitial().adState.value is AdResult)
        val loading = Robolectric.buildActivity(AdLoadingActivity::class.java, started).setup().get()
        val layout = loading.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertTrue(layout.getChildAt(0) is ProgressBar)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading.isFinishing)
    }
}
