package com.lanvavia.notes

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app as the launcher does (its launch intent, plus the
 * extras given as -Dextras=key=value,...), taps the texts given as -Dtaps=text,..., prints the
 * texts on screen and writes a PNG of it (-Dscreen=file). -Dstream=file,... shares those files into
 * the app first, as another app does, and shows what the share opens. -Dactivity=class starts that
 * activity instead; -Dreceiver=class[:action] delivers a broadcast to that receiver and prints the
 * notifications and alarms it leaves (class names may start with "." for the app's package).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val receiver = System.getProperty("receiver").orEmpty()
        val activity = System.getProperty("activity").orEmpty()
        fun component(name: String) = if (name.startsWith(".")) context.packageName + name else name
        val intent = when {
            receiver.isNotBlank() -> Intent(receiver.substringAfter(':', "").ifBlank { null }).setClassName(context, component(receiver.substringBefore(':')))
            activity.isNotBlank() -> Intent().setClassName(context, component(activity))
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }
        for (extra in System.getProperty("extras").orEmpty().split(',').filter { '=' in it }) {
            val (key, value) = extra.split('=', limit = 2)
            when {
                value.toLongOrNull() != null -> intent.putExtra(key, value.toLong())
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        // Animations that never end (the home screen's tutorial bubble) would keep the clock from
        // ever idling, so time is moved on by hand (in real time too, for the database's threads).
        compose.mainClock.autoAdvance = false
        fun pass() = repeat(20) { compose.mainClock.advanceTimeBy(100); Thread.sleep(50) }
        if (receiver.isNotBlank()) return deliver(context, intent)
        val scenario = ActivityScenario.launch<Activity>(shared() ?: intent)
        pass()
        // -Dtaps=text,...: taps the first node showing each text in turn, as a user would.
        for (text in System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }) {
            compose.onAllNodesWithText(text).onFirst().performClick()
            pass()
        }
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            println("Screen texts:")
            screenTexts(root).forEach { println("  $it") }
            System.getProperty("screen")?.let { path ->
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(path).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen written to $path")
            }
        }
    }

    /** The intent the share activity starts for the files of -Dstream, once it has finished. */
    private fun shared(): Intent? {
        val files = System.getProperty("stream").orEmpty().split(',').filter { it.isNotBlank() }.map { File(it).absoluteFile }
        if (files.isEmpty()) return null
        val context = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch<Activity>(OtherAppFiles.share(context, files)).use {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(context).peekNextStartedActivity()?.let { return shadowOf(context).nextStartedActivity }
                Thread.sleep(50)
            }
        }
        return null
    }

    /** Sends [intent] as the system does (the user allowed notifications) and prints what the receiver left. */
    private fun deliver(context: Context, intent: Intent) {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        context.sendBroadcast(intent)
        // Receivers may finish on their own threads (the reboot receiver reads the database).
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        println("Notifications:")
        for (notification in shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications) {
            val extras = notification.extras
            val texts = listOfNotNull(extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
            println("  ${texts.joinToString(" ")} [${notification.actions?.joinToString { it.title } ?: ""}]")
        }
        println("Alarms:")
        for (alarm in shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms) {
            println("  ${java.time.Instant.ofEpochMilli(alarm.triggerAtTime)} ${shadowOf(alarm.operation).savedIntent.extras?.let { e -> e.keySet().joinToString { "$it=${e.get(it)}" } }}")
        }
    }

    companion object {
        /** The texts of every Compose root under [view], in semantics order. */
        fun screenTexts(view: View): List<String> = when {
            view is ViewRootForTest -> mutableListOf<String>().also { collect(view.semanticsOwner.unmergedRootSemanticsNode, it) }
            view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun collect(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.children.forEach { collect(it, out) }
        }
    }
}
