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
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import drive.DriveStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The README's start command: starts the app as the launcher does (its launch intent, plus the
 * extras given as -Dextras=key=value,...), taps the texts given as -Dtaps=text,..., prints the
 * texts on screen and writes a PNG of it (-Dscreen=file). -Dstream=file,... shares those files into
 * the app first, as another app does, and shows what the share opens. -Dactivity=class starts that
 * activity instead; -Dreceiver=class[:action] delivers a broadcast to that receiver and prints the
 * notifications and alarms it leaves (class names may start with "." for the app's package).
 * -Ddrive=folder starts the local Drive stand-in on 127.0.0.1 (files kept in that folder) and points
 * the app at it; -Daccount=e-mail answers Google's sign-in with that account (else it is cancelled).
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
        // The periodic backup work needs WorkManager, whose initializer a device runs from the manifest.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val drive = option("drive")?.let { DriveStandIn(File(it).absoluteFile).start() }
        drive?.let { System.setProperty("drive.rootUrl", it.rootUrl); println("Drive stand-in at ${it.rootUrl}") }
        // With a Drive to reach, the device is online on Wi-Fi (Robolectric's network has no capabilities).
        if (drive != null) {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        }
        val scenario = ActivityScenario.launch<Activity>(shared() ?: intent)
        pass()
        answerSignIn(scenario)
        // -Dtaps=text,...: taps the first node showing each text in turn, as a user would.
        // The pager lays its other pages beside the screen: a node on screen is taken first.
        var width = 0
        scenario.onActivity { width = it.window.decorView.width }
        for (text in System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }) {
            val nodes = compose.onAllNodesWithText(text)
            nodes[nodes.fetchSemanticsNodes().indexOfFirst { !it.boundsInRoot.isEmpty && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width }.coerceAtLeast(0)].performClick()
            pass()
            answerSignIn(scenario)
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
        drive?.stop()
    }

    /** A -D option given a value (an unset one comes as the literal expression or blank). */
    private fun option(name: String) = System.getProperty(name)?.takeUnless { it.isBlank() || it.startsWith("$") }

    /** Answers Google's sign-in screen, if the app opened it, with the -Daccount account or as cancelled. */
    private fun answerSignIn(scenario: ActivityScenario<Activity>) = scenario.onActivity { activity ->
        val asked = shadowOf(activity).peekNextStartedActivityForResult()?.intent?.takeIf { it.`package` == "com.google.android.gms" }
            ?: return@onActivity
        shadowOf(activity).nextStartedActivityForResult
        val account = option("account")
        val answer = account?.let { GoogleSignIn.signInResult(activity, asked, it) } ?: Intent()
        shadowOf(activity).receiveResult(asked, if (account != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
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
