package com.lanvavia.notes.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.ManualDependencyContainer
import app.model.ConfirmGate
import app.preferences.Success
import app.preferences.UserPreferencesBuilder
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Drives the app as a user does: settings and notes stored as an earlier run left them, MainActivity
 * started from its launch intent, the screen read and touched through the Compose test rule.
 */
abstract class LaunchedAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val notes by lazy { ManualDependencyContainer.from(context).noteActions() }
    protected var scenario: ActivityScenario<MainActivity>? = null

    // Closed at the end: home's endless tip animation would keep the rule from ever idling.
    @After
    fun closeScenario() = scenario?.close() ?: Unit

    // The home screen's add-note tutorial bubble bounces for ever, so frames are stepped by hand.
    @Before
    fun holdClock() {
        compose.mainClock.autoAdvance = false
    }

    // FileProvider keeps each authority's roots for the whole process, while every test has its own
    // data folder: the roots a test found are dropped.
    @Before
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Stores settings as an earlier run would have left them. */
    protected fun store(update: (UserPreferencesBuilder) -> UserPreferencesBuilder, done: (ConfirmGate) -> Boolean) {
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

    protected fun launch() = ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    /**
     * Moves a tenth of a second of frames on, in real time too (the database answers on its own
     * threads). Compose starts the observer that announces state written outside composition once
     * per process, for the first test's app only, so such writes are announced here.
     */
    protected fun step(times: Int = 1) = repeat(times) {
        Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeBy(100)
        Thread.sleep(20)
    }

    /** Retries [check] while frames move on, for up to ten seconds. */
    protected fun eventually(check: () -> Unit) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                return check()
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > until) throw e
            }
            step()
        }
    }

    /** [instant] as the editor's date labels show it. */
    protected fun dateLabel(instant: Instant) = instant.toLocalDateTime(TimeZone.currentSystemDefault()).let { time ->
        "%d %s %d, %02d:%02d".format(time.dayOfMonth, time.month.name.lowercase().replaceFirstChar { it.uppercase() }.take(3), time.year, time.hour, time.minute)
    }

    protected fun waitFor(text: String) = eventually {
        assertTrue("no \"$text\" on screen", compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())
    }

    protected fun assertHome() {
        waitFor("Calendar")
        check(compose.onAllNodesWithText("Settings").fetchSemanticsNodes().isNotEmpty())
    }
}
