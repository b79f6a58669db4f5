package com.lanvavia.notes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.lanvavia.notes.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app as the launcher does (its launch intent, plus the
 * extras given as -Dextras=key=value,...), prints the texts on screen and writes a PNG of it
 * (-Dscreen=file).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        for (extra in System.getProperty("extras").orEmpty().split(',').filter { '=' in it }) {
            val (key, value) = extra.split('=', limit = 2)
            when {
                value.toLongOrNull() != null -> intent.putExtra(key, value.toLong())
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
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

    companion object {
        /** The texts of every Compose root under [view], in semantics order. */
        fun screenTexts(view: View): List<String> = when {
            view is ViewRootForTest -> mutableListOf<String>().also { collect(view.semanticsOwner.unmergedRootSemanticsNode, it) }
            view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Runs the main looper for [millis] of clock time, in steps, so that effects and animations move on. */
        fun settle(millis: Long = 1_000) {
            org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
            repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        }

        private fun collect(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.children.forEach { collect(it, out) }
        }
    }
}
