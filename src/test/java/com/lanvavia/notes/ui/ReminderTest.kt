/*
 * Exercises reminders as Android delivers them, reading results from shadowed system services and
 * the notes store. A date and time chosen in the editor's picker is stored on the note. The
 * scheduler turns it into an exact AlarmManager alarm whose PendingIntent carries the note id
 * under extra_id, and a tap on the shown date removes both. Permission dialogs come before the
 * picker, and a past time is refused with a toast. A fired alarm posts a notification on the
 * Task_Reminder channel, and a boot broadcast reschedules only reminders still ahead; the default
 * time zone is restored after each test.
 */
package com.lanvavia.notes.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.Note
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import kotlin.time.Duration.Companion.hours

/**
 * Reminders as Android runs them: set from the editor's reminder button, the alarm the scheduler
 * leaves with AlarmManager, the notification AlarmReceiver posts, its tap and dismiss action, and
 * RebootReceiver after a boot.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest : LaunchedAppTest() {
    private val app = context as Application
    /**
     * Getters, so each use reads the shadow of the current system service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun acceptTerms() = store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }

    /**
     * Captured when the test instance is built, so restoreZone undoes the New York default that
     * one test sets.
     */
    private val zone = java.util.TimeZone.getDefault()

    @After
    fun restoreZone() = java.util.TimeZone.setDefault(zone)

    /**
     * Saves straight through the repository, so no alarm is scheduled here; the boot test depends
     * on that.
     */
    private fun storeNote(title: String, reminder: Instant? = null, created: Instant = Clock.System.now()) = runBlocking {
        notes.saveNote(null, Note(0L, title, "about $title", dateCreated = created, reminderTime = reminder, mediaList = emptyList()))
    }

    /** The date picker's cell of [day]. */
    private fun dayCell(day: java.time.LocalDate) = compose.onNode(hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true) and hasClickAction())

    private fun storedNote(id: Long) = runBlocking { notes.getNoteById(id).first()!! }

    private fun open(intent: Intent) {
        // The previous scenario is closed so one activity runs at a time.
        scenario?.close()
        scenario = ActivityScenario.launch<MainActivity>(intent)
    }

    /** Opens the stored note [id] in the editor and taps its reminder button. */
    private fun tapReminder(id: Long, title: String) {
        // The launcher intent with the note id extra opens the editor; waiting for the note's
        // content confirms it is shown.
        open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra("_extra_note_id_", id))
        waitFor("about $title")
        compose.onNodeWithTag("note_reminder").performClick()
        step(5)
    }

    private fun click(text: String) {
        // When several nodes share the text, the last match in composition order is clicked.
        compose.onAllNodesWithText(text).onLast().performClick()
        step(5)
    }

    /**
     * Runs the tasks queued on the main looper, such as broadcasts and toasts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun reminderAheadIsStoredScheduledShownAndRemoved() {
        // West of UTC the picker's day, handed over as midnight UTC, is the evening before.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // Both gates the editor checks are opened here, so the picker shows directly.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val id = storeNote("Dentist")
        tapReminder(id, "Dentist")
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toJavaLocalDate()
        // Today must be selectable in the picker.
        dayCell(today).assertIsEnabled()
        // The 15th of next month, at the time the picker starts on.
        compose.onNodeWithContentDescription("Change to next month").performClick()
        step(5)
        // Worked example: if today is 3 March, the target is 15 April.
        val day = today.plusMonths(1).withDayOfMonth(15)
        dayCell(day).performClick()
        // Next moves on to the time step, which is accepted at its initial time.
        click("Next")
        click("OK")
        eventually { assertTrue("no reminder stored", storedNote(id).reminderTime != null) }
        val reminder = storedNote(id).reminderTime!!
        val time = reminder.toLocalDateTime(TimeZone.currentSystemDefault())
        // The date is compared in the local zone: midnight UTC on the 15th would be the evening of
        // the 14th in New York, so the 15th here means the offset was handled.
        assertEquals(day.toString(), time.date.toString())
        // The alarm fires exactly at the stored instant, in epoch milliseconds.
        eventually { assertEquals(reminder.toEpochMilliseconds(), alarms.scheduledAlarms.single().triggerAtTime) }
        // The alarm's saved intent carries the note id under extra_id; -1 is only the fallback for
        // a missing extra.
        assertEquals(id, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getLongExtra("extra_id", -1))
        // The editor shows the reminder under the title; a tap on it removes the reminder and its alarm.
        val shown = dateLabel(reminder)
        waitFor(shown)
        compose.onNodeWithText(shown).performClick()
        eventually { assertTrue(alarms.scheduledAlarms.isEmpty()) }
        assertNull(storedNote(id).reminderTime)
        // The editor shows what is stored: no reminder.
        eventually { assertTrue(compose.onAllNodesWithText(shown).fetchSemanticsNodes().isEmpty()) }
    }

    @Test
    fun reminderInThePastIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val id = storeNote("Dentist")
        tapReminder(id, "Dentist")
        // Today at the current minute has already begun, so it counts as past.
        click("Next")
        click("OK")
        // The toast is queued on the main looper, so idle runs it before its text is read.
        idle()
        assertEquals("Choose a time in the future", ShadowToast.getTextOfLatestToast())
        // OK still shows, so the picker stays open after the refusal.
        waitFor("OK")
        // Extra rounds let a late save show up if there were one; none may happen.
        step(40)
        assertNull(storedNote(id).reminderTime)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun notificationPermissionThenExactAlarmsAreAskedFirst() {
        val id = storeNote("Dentist")
        tapReminder(id, "Dentist")
        waitFor("Allow notifications")
        // Without the notification permission, no picker step such as Next is shown.
        assertTrue(compose.onAllNodesWithText("Next").fetchSemanticsNodes().isEmpty())
        // Allowed now, but exact alarms are off: the dialog leads to their system setting.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The flow is opened again with the permission granted; exact alarms were not enabled in
        // this test, so the next dialog asks for them.
        tapReminder(id, "Dentist")
        waitFor("Allow exact alarms")
        click("Settings")
        // The Settings button starts the system screen for the exact-alarm permission.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun alarmPostsNotificationThatOpensTheNoteAndDismisses() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Created two days ago, so the creation date the editor shows is not today's.
        val created = Clock.System.now() - 48.hours
        val id = storeNote("Dentist", Clock.System.now() + 1.hours, created)
        // Scheduling through the settings store gives the one alarm that is fired below.
        ManualDependencyContainer.from(context).settingsStore().schedule(storedNote(id))
        // Sending the alarm's PendingIntent delivers the broadcast, and idle runs the receiver.
        alarms.scheduledAlarms.single().operation!!.send()
        idle()
        val notification = notifications.allNotifications.single()
        // The notification goes to the Task_Reminder channel and shows the note title as its text.
        assertEquals("Task_Reminder", notification.channelId)
        assertEquals("Dentist", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Its tap opens the note in the editor.
        notification.contentIntent.send()
        // Robolectric only records the started intent, so the test launches it itself.
        open(shadowOf(app).nextStartedActivity)
        waitFor("about Dentist")
        // The note keeps its creation date.
        waitFor(dateLabel(created))
        eventually { assertTrue(compose.onAllNodesWithTag("note_menu").fetchSemanticsNodes().isNotEmpty()) }
        // Its dismiss action takes it away.
        notification.actions.single().actionIntent.send()
        idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun bootSchedulesTheRemindersStillAhead() {
        val ahead = Clock.System.now() + 1.hours
        val id = storeNote("Dentist", ahead)
        // A reminder in the past, which boot must not schedule.
        storeNote("Yesterday", Clock.System.now() - 24.hours)
        // Storing alone scheduled nothing, so any alarm found later comes from the boot broadcast.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Polls for up to 10 s, idling the main looper every 20 ms, since the receiver may
        // schedule its alarm off the main thread.
        val until = System.currentTimeMillis() + 10_000
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        // single() proves only the reminder still ahead got an alarm, at its stored instant and
        // for its note id.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(ahead.toEpochMilliseconds(), alarm.triggerAtTime)
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getLongExtra("extra_id", -1))
    }
}
