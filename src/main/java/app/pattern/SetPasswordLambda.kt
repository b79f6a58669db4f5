package app.pattern

import app.compiled.*

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.glance.LocalState
import app.backup.NoteActions
import app.drawing.ui.isChecked
import app.model.Note
import app.notes.ui.VoiceNoteEntry
import app.notes.ui2.ActionButtonLambda
import app.widget.theme.WidgetTheme
import app.widget2.BaseWidgetContent
import com.lanvavia.notes.R
import kotlin.enums.EnumEntries

import androidx.compose.runtime.Composer as m_2
import androidx.glance.appwidget.AppWidgetId as c_2
import androidx.glance.appwidget.GlanceAppWidgetManager as Y_2

/** Composable content lambda; [variant] selects which content is rendered. */
class SetPasswordLambda : (Any?, Any?) -> Any? {
    /**
     * Field roles differ per variant: 0 builds the app bar, 1 the animated action button, 2
     * renders a widget, any other value builds the widget root.
     */
    val variant: Int
    val target: Any?
    val source: Any?
    val handler: Any?
    val payload: Any?

    constructor(items: EnumEntries<*>, onClick: () -> Any?, onChange: (Any?) -> Any?, visibleState: t0_2) {
        // Variant 1: target holds visibleState, source the items, handler onClick, payload
        // onChange.
        variant = 1
        target = visibleState
        source = items
        handler = onClick
        payload = onChange
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                // Low two bits equal to 2 with a passing composer check skip this content.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val title = composer.call { stringResource(R.string.notifications_macro) }
                    @Suppress("UNCHECKED_CAST")
                    val actions = rememberLambda(
                        1118335360,
                        NoteTopAppBarContent(source as R1_2, target as t0_2, payload as C_2),
                        composer
                    )
                    @Suppress("UNCHECKED_CAST")
                    composer.call { VoiceNoteEntry(text = title, onNavigationClick = { (handler as () -> Any?)() }, actions = actions as @Composable RowScope.() -> Unit) }
                }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val visibleState = target as t0_2
                    // Content is shown while isChecked(visibleState) is false; enter and exit each
                    // combine two transitions of duration 250.
                    @Suppress("UNCHECKED_CAST")
                    val content = rememberLambda(
                            -917840633,
                            ActionButtonLambda(source as EnumEntries<*>, handler as () -> Any?, payload as (Any?) -> Any?, visibleState),
                            composer
                        )
                    @Suppress("UNCHECKED_CAST")
                    composer.call { AnimatedVisibility(
                        !isChecked(visibleState),
                        enter = fadeIn(tween(250)) + slideInVertically(tween(250)),
                        exit = fadeOut(tween(250)) + slideOutVertically(tween(250)),
                        content = content as @Composable AnimatedVisibilityScope.() -> Unit
                    ) }
                }
                return Unit
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    // A trashed note is rendered the same as no note.
                    var note = (source as R1_2).value as Note?
                    if (note == null || note.isTrash) {
                        note = null
                    }
                    val glanceId = target as c_2?
                    if (glanceId !is c_2) {
                        throw IllegalArgumentException("This method only accepts App Widget Glance Id")
                    }
                    val appWidgetId = glanceId.appWidgetId
                    composer.call { (payload as BaseWidgetContent).Content(appWidgetId, note) }
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val composerImpl = composer as m_2
                    composerImpl.V(-534706435)
                    val preferences = composerImpl.k(LocalState) as Preferences
                    composerImpl.p(false)
                    // A missing noteIdKey becomes -1, and that id is still passed to observeNote.
                    val noteId = preferences[BaseWidgetContent.noteIdKey]
                    val id = noteId ?: -1L
                    // The observed note state is handed to the variant 2 lambda built below.
                    val noteState = composerImpl.call { (handler as NoteActions).observeNote(id).collectAsState(null) }
                    val content = rememberLambda(
                            -222689711,
                            SetPasswordLambda(source as Y_2, target as c_2, payload as BaseWidgetContent, noteState),
                            composerImpl
                        )
                    @Suppress("UNCHECKED_CAST")
                    composerImpl.call { WidgetTheme.wrap(null, content as @Composable () -> Unit) }
                }
                return Unit
            }
        }
    }

    /**
     * Used for variant 0 and the widget root variant; each argument lands in the field of the same
     * name.
     */
    constructor(handler: Any?, source: Any?, target: Any?, payload: Any?, variant: Int) {
        this.variant = variant
        this.handler = handler
        this.source = source
        this.target = target
        this.payload = payload
    }

    /**
     * Variant 2 later reads source as the note state and target as the glance id.
     */
    constructor(manager: Y_2, glanceId: c_2, widget: BaseWidgetContent, noteState: t0_2) {
        variant = 2
        handler = manager
        target = glanceId
        payload = widget
        source = noteState
    }
}
