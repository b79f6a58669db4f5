/*
 * Runs the app's Glance widgets as a launcher would, with SharedAppWidgetManager installed so the
 * application and each activity see the same bound widgets and last RemoteViews. A test saves
 * notes through notes; place() installs the providers, binds an id and sends the update broadcast
 * to one receiver; until() then pumps the main looper and frames until the views shown() applies
 * contain the expected texts. tap() walks those views to the clickable one and returns the intent
 * it started, and boundNote() reads the note id Glance keeps in the widget's state.
 */
package com.lanvavia.notes.ui

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.ManualDependencyContainer
import app.model.Note
import app.widget2.BaseWidgetContent
import com.lanvavia.notes.R
import com.lanvavia.notes.ui.widget.WidgetProviderActivity
import com.lanvavia.notes.widget.WidgetNoteReceiver
import com.lanvavia.notes.widget.WidgetNoteSmallReceiver
import com.lanvavia.notes.widget.WidgetToolbarReceiver
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Home-screen widgets as a launcher runs them: widgets bound in Robolectric's AppWidgetManager, drawn by
 * their receivers' update broadcasts (Glance sessions on WorkManager), tapped through their RemoteViews.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharedAppWidgetManager::class])
class WidgetsTest : LaunchedAppTest() {
    /**
     * The cast succeeds only because the class's Config installs SharedAppWidgetManager as the
     * shadow.
     */
    private val widgets by lazy { shadowOf(AppWidgetManager.getInstance(context)) as SharedAppWidgetManager }

    // The library's startup initializer (not merged here) would start WorkManager, on which Glance runs
    // its widget sessions.
    @Before
    fun startWorkManager() {
        // The synchronous executor runs each work request on the calling thread, so Glance's
        // widget work needs no background threads.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Terms accepted and the add tutorial hidden, so launches reach the home screen.
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
    }

    private fun save(title: String, content: String, old: Note? = null): Note = runBlocking {
        // A new note is dated 48 hours back; given old, the copy keeps its id so saveNote edits
        // it. The saved note is then read back by the returned id, and the double bang fails if it
        // is missing.
        val id = notes.saveNote(old, (old ?: Note(0L, "", "", dateCreated = Clock.System.now() - 48.hours, mediaList = emptyList())).copy(title = title, content = content))
        notes.getNoteById(id).first()!!
    }

    /** The launcher places a widget of [receiver] and asks it to draw (APPWIDGET_UPDATE). */
    private fun place(id: Int, receiver: Class<*>): Int {
        // Order: the providers are known before the id is bound, and the widget draws only once
        // its update arrives.
        install()
        widgets.bindAppWidgetId(id, ComponentName(context, receiver))
        update(id, receiver)
        return id
    }

    /** The launcher knows the app's widget providers (from its manifest). */
    private fun install() = listOf(WidgetNoteReceiver::class.java, WidgetNoteSmallReceiver::class.java, WidgetToolbarReceiver::class.java)
        .forEach { widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(context, it) }) }

    /**
     * The system hands APPWIDGET_UPDATE to the widget's own provider only; Robolectric would hand it to every
     * receiver with that action, so the app's other providers are off for the broadcast.
     */
    private fun update(id: Int, receiver: Class<*>) {
        // Only the registered Glance receivers other than the target are taken out.
        val others = shadowOf(context as Application).registeredReceivers
            .filter { it.broadcastReceiver is GlanceAppWidgetReceiver && it.broadcastReceiver.javaClass != receiver }
        others.forEach { context.unregisterReceiver(it.broadcastReceiver) }
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, receiver))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // Each is registered again with its own filter, so later broadcasts reach it.
        others.forEach { context.registerReceiver(it.broadcastReceiver, it.intentFilter, Context.RECEIVER_EXPORTED) }
    }

    /** Waits for [condition], running the main looper and stepping frames (Glance composes on the main dispatcher). */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // After 20 seconds the check fails with what as the message.
            check(System.currentTimeMillis() < end) { what }
            // Advancing the main looper by 100 ms also runs work posted with a delay inside that
            // window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            step()
        }
    }

    /** The texts a widget shows, list rows included. */
    private fun texts(id: Int): List<String> = widgets.shown(id)?.let { texts(it) } ?: emptyList()

    /**
     * An AdapterView's rows exist only through its adapter, so each position's view is built with
     * getView and searched too; a missing adapter counts as no rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until (view.adapter?.count ?: 0)).flatMap { texts(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order walk: a view comes before its children, so first() in tap picks the outermost
     * clickable whose subtree shows the text.
     */
    private fun clickables(view: View): List<View> = listOfNotNull(view.takeIf { it.hasOnClickListeners() }) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) } else emptyList()

    /** Taps the widget's first clickable view showing [text] (null: the widget itself); what it starts. */
    private fun tap(id: Int, text: String? = null): Intent {
        // With text null the first clickable is taken, which is the outermost one.
        val view = clickables(widgets.shown(id)!!).first { text == null || texts(it).contains(text) }
        view.performClick()
        // Runs the click's queued work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Pops the activity the click started.
        return shadowOf(context as Application).nextStartedActivity
    }

    private fun boundNote(id: Int): Long? = runBlocking {
        // Maps the launcher's widget id to the GlanceId its state is kept under.
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(id)
        // Null while no note is bound to the widget.
        getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[BaseWidgetContent.noteIdKey]
    }

    /** The on-screen node showing [text] (the home pager's other pages lie beside the screen, rows below it). */
    private fun onScreen(text: String): SemanticsNode = compose.onAllNodesWithText(text).fetchSemanticsNodes()
        .lastOrNull { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 && it.boundsInRoot.bottom <= 470 } ?: throw AssertionError("no \"$text\" on screen")

    /**
     * Matches by semantics id, picking exactly the node found before.
     */
    private fun node(node: SemanticsNode) = compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0]

    private fun tap(node: SemanticsNode) {
        node(node).performClick()
        step(10)
    }

    @Test
    fun noteWidgetBoundThroughThePickerShowsTheNoteAndFollowsItsEdits() {
        val note = save("Groceries", "Milk and bread")
        val id = place(7, WidgetNoteReceiver::class.java)
        // Returns false while the widget has no views yet; even an empty widget has a clickable
        // area.
        until("empty widget not drawn") { clickables(widgets.shown(id) ?: return@until false).isNotEmpty() }

        // Tapping the empty widget opens the note picker.
        val picker = tap(id)
        assertEquals(WidgetProviderActivity::class.java.name, picker.component!!.className)
        ActivityScenario.launch<WidgetProviderActivity>(picker).use {
            waitFor("Groceries")
            // Choosing the note in the picker binds it, and the widget redraws with its title and
            // text.
            compose.onAllNodesWithText("Groceries")[0].performClick()
            until("note not shown") { texts(id).containsAll(listOf("Groceries", "Milk and bread")) }
        }

        // Passing the saved note edits it in place.
        save("Groceries", "Milk, bread and eggs", note)
        // The widget follows the edit with no update broadcast sent by the test.
        until("edit not shown") { "Milk, bread and eggs" in texts(id) }

        // The clickable part showing the title opens the note in the main activity.
        val opened = tap(id, "Groceries")
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(note.id, opened.getLongExtra("_extra_note_id_", -1L))
        // The editor it opens keeps the note's creation date.
        ActivityScenario.launch<MainActivity>(opened).use { waitFor(dateLabel(note.dateCreated)) }

        // Deleted (to the trash), the note leaves the widget, which asks for a note again.
        runBlocking { notes.restoreNotes(listOf(note), true) }
        until("trashed note still shown") { "Groceries" !in texts(id) }
        // Tapping the widget again opens the picker.
        assertEquals(WidgetProviderActivity::class.java.name, tap(id).component!!.className)
    }

    @Test
    fun widgetsScreenShowsTheTutorialWhereTheLauncherCannotPin() {
        // The shadow reports that pinning isn't supported, so Add widget must fall back to the
        // tutorial.
        widgets.setRequestPinAppWidgetSupported(false)
        launch().use {
            openWidgetsScreen()
            tap(onScreen("Add widget"))
            waitFor("How to add a notes widget")
        }
    }

    @Test
    fun toolbarChecklistButtonOpensANewChecklist() {
        val id = place(8, WidgetToolbarReceiver::class.java)
        until("toolbar not drawn") { "Checklist" in texts(id) }
        val opened = tap(id, "Checklist")
        // The toolbar's Checklist button starts the main activity with the CREATE_TASK action.
        assertEquals("CREATE_TASK", opened.getStringExtra("_extra_widget_action_"))
        ActivityScenario.launch<MainActivity>(opened).use {
            // The opened editor is a new checklist.
            waitFor("Add item")
        }
    }

    @Test
    fun widgetsScreenPinsANoteWidgetAndTheCallbackBindsIt() {
        val note = save("Plans", "Trip")
        // Providers are installed so the pinned widget has one to bind to.
        install()
        widgets.setRequestPinAppWidgetSupported(true)
        launch().use {
            openWidgetsScreen()
            tap(onScreen("Add widget"))
            waitFor("Plans")
            tap(onScreen("Plans"))
            // The pin leaves exactly one widget of the note receiver; single() fails otherwise.
            val id = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetNoteReceiver::class.java)).single()
            // The pin callback stores the chosen note's id in Glance state, polled here.
            until("pinned widget not bound") { boundNote(id) == note.id }
            // The update broadcast a launcher sends after placing a widget.
            update(id, WidgetNoteReceiver::class.java)
            until("pinned widget not drawn") { "Plans" in texts(id) }
        }
    }

    /** Home, the Settings page, its Widgets row. */
    private fun openWidgetsScreen() {
        assertHome()
        tap(onScreen("Settings"))
        waitFor("Theme")
        // The widgets row lies under the bottom bar until the page is scrolled above it.
        val page = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .fetchSemanticsNodes().first { it.boundsInRoot.left == 0f && it.boundsInRoot.top > 0 }
        // Repeats the 100-pixel scroll until the Widgets row's bottom is above 400, clear of the
        // bottom bar.
        eventually {
            node(page).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100f) }
            step(2)
            assertTrue(onScreen("Widgets").boundsInRoot.bottom < 400)
        }
        // A touch while the page still scrolls only stops it.
        step(10)
        tap(onScreen("Widgets"))
        waitFor("Add widget")
    }

    @Test
    fun pickerRefusesAnEmptyNote() {
        // A note with neither title nor text.
        save("", "")
        // Starts the picker as for widget id 9.
        ActivityScenario.launch<WidgetProviderActivity>(
            Intent(context, WidgetProviderActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9)
        ).use { scenario ->
            val listed = SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
            eventually { assertTrue(compose.onAllNodes(listed).fetchSemanticsNodes().isNotEmpty()) }
            // single() asserts the picker lists exactly this one note.
            tap(compose.onAllNodes(listed).fetchSemanticsNodes().single())
            shadowOf(Looper.getMainLooper()).idle()
            // Picking it shows the select-note toast instead of binding it.
            assertEquals(context.getString(R.string.select_note), ShadowToast.getTextOfLatestToast())
            // The picker stays open.
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
