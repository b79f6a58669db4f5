/*
 * Renders one of several small composable fragments from a single function object: a close toolbar
 * button, the navigator host with its drawer, a text-field placeholder, archive and trash settings
 * rows, a language row, an add-widget row, an animated toolbar, or a note's widget body. The
 * caller fixes the fragment through caseId when building the object and passes its inputs as the
 * untyped first and second fields, plus the receiver given at invoke time. invoke casts those
 * values back to the types each branch expects. Four vector icons are built on first use and
 * stored on their icon holders, so later compositions reuse them.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)

package app.notes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import app.notes.ui.defaultIconButton as ToolbarIconButton
import app.ui.isEmpty
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.TextAlign
import app.backup2.ToggleStateAction
import app.analytics.AnalyticsHelper
import app.ui.compose.ToolbarState
import app.drawing.ui.FullscreenControls as AnimatedToolbar
import app.ui.ViewModelState as NoteEditorState
import app.icons.ArchiveFillIcon
import app.icons.CrossIcon
import app.icons.LanguageIcon
import app.icons.TrashFillIcon
import app.icons.WidgetFillIcon
import app.model.ExportType
import app.model.Note
import app.navigation.Navigator
import app.navigation.host.AnimatedScreenHost
import app.navigation.screens.ScreenTransitionContent
import app.navigation.transition.NavigationTransition
import app.preferences.SettingsStateImpl
import app.preferences.enabled
import app.preferences.preferences
import app.premium.SettingsOptionContent
import app.premium.actionButton
import app.premium.settingsItem
import app.ui.NoteToolbarTracker
import app.ui.accent.LocalAccentColors
import app.widget.text.BaseText
import app.widget.theme.LocalWidgetTheme
import app.widget2.BaseWidgetContent
import app.widget2.WidgetContentView
import com.lanvavia.notes.R
import com.lanvavia.notes.ui.MainActivity

/**
 * Composable content shared by several screens; [caseId] selects which content is rendered
 * and how [first] and [second] are interpreted.
 */
/** The navigator's content under the lock guard (MainActivity.drawerContent). */
@Composable
private fun MainActivity.AppContent(enabled: Boolean, navigator: Navigator) = drawerContent(enabled, navigator)

/** The editor's text is empty: its placeholder shows. */
private fun NoteEditorState.isTextEmpty() = editorState.isEmpty()

class SettingsLambda(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : @Composable (Any?) -> Unit {

    // Reorders its arguments into the primary constructor: the action becomes second and caseId
    // moves to the end. For example, SettingsLambda(onClick, state, 3) yields caseId = 3, first =
    // state, second = onClick. In branch 3 that makes onClick the archive row's handler and state
    // the trash row's handler.
    constructor(action: () -> Unit, first: Any?, caseId: Int) : this(caseId, first, action)

    // Only branches 1, 2 and 6 read the receiver, as a Navigator, an inner composable slot and an
    // AnimatedVisibilityScope respectively. Every other branch ignores it, so callers may pass
    // null there.
    @Composable
    override fun invoke(receiver: Any?) {
        // Branches 0 to 6 are matched exactly. Any other value, including negatives and anything
        // above 6, falls through to the final branch, which requires first to be a Note and second
        // to be a WidgetContentView.
        when (this.caseId) {
            0 -> {
                val closeIcon = CrossIcon.get()
                val text = stringResource(2131820547)
                val accentColors = LocalAccentColors.current
                // first is the value callback and second the close callback. Both are handed to
                // CloseAction rather than invoked here.
                val onValue = first as (Any?) -> Unit
                val onClose = second as () -> Unit
                // Keyed on both lambdas, so the CloseAction is rebuilt only when either callback
                // instance changes between recompositions. Otherwise the same object survives, and
                // the button sees a stable click handler.
                val closeAction = remember(onValue, onClose) { CloseAction(onValue, onClose, 0) }
                // The icon is tinted with the accent palette's secondary colour at 24 dp. The
                // resolved string becomes the accessibility description, not visible text.
                ToolbarIconButton(
                    closeAction,
                    closeIcon,
                    size = 24.dp,
                    contentDescription = text,
                    tint = accentColors.secondary
                )
            }
            1 -> {
                // The navigator arrives as the receiver, not through first or second, so the
                // caller must supply it at invoke time.
                val navigator = receiver as Navigator
                // The screen host is emitted before the drawer content. Both are siblings in the
                // same composition, and the host draws the navigator's current screen with the
                // transition and content renderer given here.
                AnimatedScreenHost(navigator, NavigationTransition(), null, true, ScreenTransitionContent.content)
                // Read on every recomposition from the settings state's preferences. The flag is
                // not remembered, so a changed preference reaches the drawer on the next
                // recomposition that runs this branch.
                val enabled = (second as SettingsStateImpl).preferences.enabled
                (first as MainActivity).AppContent(enabled, navigator)
            }
            2 -> {
                // The receiver is the field's own composable slot. first must be the editor state
                // and second the TextStyle applied to the placeholder.
                val innerTextField = receiver as @Composable () -> Unit
                // Placeholder is drawn only while the editor has no text
                if ((first as NoteEditorState).isTextEmpty()) {
                    val placeholder = stringResource(2131820561)
                    val accentColors = LocalAccentColors.current
                    // Uses the accent palette's secondary colour and the caller's style, so the
                    // placeholder follows the same typography as the field it labels.
                    Text(placeholder, color = accentColors.secondary, style = second as TextStyle)
                }
                // Called on every path, after the optional placeholder, so the editable field is
                // always emitted whether or not the text is empty.
                innerTextField()
            }
            3 -> {
                // Icons are built once and cached
                var archiveIcon = ArchiveFillIcon.vector
                // The holder starts as null. The first composition that reaches this branch builds
                // the vector and stores it, and every later one skips straight to the row.
                if (archiveIcon == null) {
                    // The default size of 24 dp matches the 24 by 24 viewport, so one path unit
                    // maps to one dp when the icon is drawn at its default size.
                    archiveIcon = ImageVector.Builder(
                        name = "ArchiveFill",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // The fill colour is fixed inside the vector. The path holds three closed
                        // subpaths, combined under the non-zero winding rule, where a point is
                        // filled unless the winding numbers of the enclosing subpaths sum to zero.
                        path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.NonZero) {
                            moveTo(11.2929f, 17.2929f)
                            curveTo(11.6834f, 17.6834f, 12.3166f, 17.6834f, 12.7071f, 17.2929f)
                            lineTo(15.3f, 14.7f)
                            curveTo(15.6866f, 14.3134f, 15.6866f, 13.6866f, 15.3f, 13.3f)
                            curveTo(14.9134f, 12.9134f, 14.2866f, 12.9134f, 13.9f, 13.3f)
                            lineTo(13.0f, 14.2f)
                            verticalLineTo(11.0f)
                            curveTo(13.0f, 10.4477f, 12.5523f, 10.0f, 12.0f, 10.0f)
                            curveTo(11.4477f, 10.0f, 11.0f, 10.4477f, 11.0f, 11.0f)
                            verticalLineTo(14.2f)
                            lineTo(10.1f, 13.3f)
                            curveTo(9.7134f, 12.9134f, 9.0866f, 12.9134f, 8.7f, 13.3f)
                            curveTo(8.3134f, 13.6866f, 8.3134f, 14.3134f, 8.7f, 14.7f)
                            lineTo(11.2929f, 17.2929f)
                            close()
                            moveTo(5.0f, 21.0f)
                            curveTo(4.45f, 21.0f, 3.9793f, 20.8043f, 3.588f, 20.413f)
                            curveTo(3.1967f, 20.0217f, 3.0007f, 19.5507f, 3.0f, 19.0f)
                            verticalLineTo(6.525f)
                            curveTo(3.0f, 6.2917f, 3.0377f, 6.0667f, 3.113f, 5.85f)
                            curveTo(3.1883f, 5.6333f, 3.3007f, 5.4333f, 3.45f, 5.25f)
                            lineTo(4.7f, 3.725f)
                            curveTo(4.8833f, 3.4917f, 5.1123f, 3.3123f, 5.387f, 3.187f)
                            curveTo(5.6617f, 3.0617f, 5.9493f, 2.9993f, 6.25f, 3.0f)
                            horizontalLineTo(17.75f)
                            curveTo(18.05f, 3.0f, 18.3377f, 3.0627f, 18.613f, 3.188f)
                            curveTo(18.8883f, 3.3133f, 19.1173f, 3.4923f, 19.3f, 3.725f)
                            lineTo(20.55f, 5.25f)
                            curveTo(20.7f, 5.4333f, 20.8127f, 5.6333f, 20.888f, 5.85f)
                            curveTo(20.9633f, 6.0667f, 21.0007f, 6.2917f, 21.0f, 6.525f)
                            verticalLineTo(19.0f)
                            curveTo(21.0f, 19.55f, 20.8043f, 20.021f, 20.413f, 20.413f)
                            curveTo(20.0217f, 20.805f, 19.5507f, 21.0007f, 19.0f, 21.0f)
                            horizontalLineTo(5.0f)
                            close()
                            moveTo(5.4f, 6.0f)
                            horizontalLineTo(18.6f)
                            lineTo(17.75f, 5.0f)
                            horizontalLineTo(6.25f)
                            lineTo(5.4f, 6.0f)
                            close()
                        }
                    }.build()

                    // Stored on the shared holder so the Builder work above runs once per holder,
                    // not on every recomposition. Any later code that reads ArchiveFillIcon.vector
                    // gets this same instance.
                    ArchiveFillIcon.vector = archiveIcon
                }
                val text = stringResource(R.string.archive_button)
                // The archive row uses second as its click handler. With the secondary
                // constructor, that is the action argument.
                settingsItem(archiveIcon, text, second as () -> Unit)

                // Follows the same build-once pattern as the archive icon, but with its own
                // holder, so each icon is cached independently.
                var trashIcon = TrashFillIcon.vector
                if (trashIcon == null) {
                    trashIcon = ImageVector.Builder(
                        name = "TrashFill",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // Uses the even-odd rule: a region enclosed by an even number of subpaths
                        // is left unfilled. The four later subpaths, which lie inside the first
                        // outline, are therefore cut out of it as openings, not painted over it.
                        path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.EvenOdd) {
                            moveTo(8.106f, 2.553f)
                            curveTo(8.189f, 2.3869f, 8.3166f, 2.2472f, 8.4745f, 2.1495f)
                            curveTo(8.6324f, 2.0519f, 8.8143f, 2.0001f, 9.0f, 2.0f)
                            horizontalLineTo(15.0f)
                            curveTo(15.1857f, 2.0001f, 15.3676f, 2.0519f, 15.5255f, 2.1495f)
                            curveTo(15.6834f, 2.2472f, 15.811f, 2.3869f, 15.894f, 2.553f)
                            lineTo(17.618f, 6.0f)
                            horizontalLineTo(20.0f)
                            curveTo(20.2652f, 6.0f, 20.5196f, 6.1054f, 20.7071f, 6.2929f)
                            curveTo(20.8946f, 6.4804f, 21.0f, 6.7348f, 21.0f, 7.0f)
                            curveTo(21.0f, 7.2652f, 20.8946f, 7.5196f, 20.7071f, 7.7071f)
                            curveTo(20.5196f, 7.8946f, 20.2652f, 8.0f, 20.0f, 8.0f)
                            horizontalLineTo(19.0f)
                            verticalLineTo(19.0f)
                            curveTo(19.0f, 19.7956f, 18.6839f, 20.5587f, 18.1213f, 21.1213f)
                            curveTo(17.5587f, 21.6839f, 16.7956f, 22.0f, 16.0f, 22.0f)
                            horizontalLineTo(8.0f)
                            curveTo(7.2043f, 22.0f, 6.4413f, 21.6839f, 5.8787f, 21.1213f)
                            curveTo(5.3161f, 20.5587f, 5.0f, 19.7956f, 5.0f, 19.0f)
                            verticalLineTo(8.0f)
                            horizontalLineTo(4.0f)
                            curveTo(3.7348f, 8.0f, 3.4804f, 7.8946f, 3.2929f, 7.7071f)
                            curveTo(3.1054f, 7.5196f, 3.0f, 7.2652f, 3.0f, 7.0f)
                            curveTo(3.0f, 6.7348f, 3.1054f, 6.4804f, 3.2929f, 6.2929f)
                            curveTo(3.4804f, 6.1054f, 3.7348f, 6.0f, 4.0f, 6.0f)
                            horizontalLineTo(6.382f)
                            lineTo(8.106f, 2.553f)
                            close()
                            moveTo(14.382f, 4.0f)
                            lineTo(15.382f, 6.0f)
                            horizontalLineTo(8.618f)
                            lineTo(9.618f, 4.0f)
                            horizontalLineTo(14.382f)
                            close()
                            moveTo(11.0f, 11.0f)
                            curveTo(11.0f, 10.7348f, 10.8946f, 10.4804f, 10.7071f, 10.2929f)
                            curveTo(10.5196f, 10.1054f, 10.2652f, 10.0f, 10.0f, 10.0f)
                            curveTo(9.7348f, 10.0f, 9.4804f, 10.1054f, 9.2929f, 10.2929f)
                            curveTo(9.1054f, 10.4804f, 9.0f, 10.7348f, 9.0f, 11.0f)
                            verticalLineTo(17.0f)
                            curveTo(9.0f, 17.2652f, 9.1054f, 17.5196f, 9.2929f, 17.7071f)
                            curveTo(9.4804f, 17.8946f, 9.7348f, 18.0f, 10.0f, 18.0f)
                            curveTo(10.2652f, 18.0f, 10.5196f, 17.8946f, 10.7071f, 17.7071f)
                            curveTo(10.8946f, 17.5196f, 11.0f, 17.2652f, 11.0f, 17.0f)
                            verticalLineTo(11.0f)
                            close()
                            moveTo(15.0f, 11.0f)
                            curveTo(15.0f, 10.7348f, 14.8946f, 10.4804f, 14.7071f, 10.2929f)
                            curveTo(14.5196f, 10.1054f, 14.2652f, 10.0f, 14.0f, 10.0f)
                            curveTo(13.7348f, 10.0f, 13.4804f, 10.1054f, 13.2929f, 10.2929f)
                            curveTo(13.1054f, 10.4804f, 13.0f, 10.7348f, 13.0f, 11.0f)
                            verticalLineTo(17.0f)
                            curveTo(13.0f, 17.2652f, 13.1054f, 17.5196f, 13.2929f, 17.7071f)
                            curveTo(13.4804f, 17.8946f, 13.7348f, 18.0f, 14.0f, 18.0f)
                            curveTo(14.2652f, 18.0f, 14.5196f, 17.8946f, 14.7071f, 17.7071f)
                            curveTo(14.8946f, 17.5196f, 15.0f, 17.2652f, 15.0f, 17.0f)
                            verticalLineTo(11.0f)
                            close()
                        }
                    }.build()

                    // Cached the same way, so the trash vector is built at most once while the
                    // holder keeps it.
                    TrashFillIcon.vector = trashIcon
                }
                val text1 = stringResource(2131821041)
                // The trash row uses first as its handler, the opposite field from the archive
                // row. It is emitted after the archive row, so the two appear in that order.
                settingsItem(trashIcon, text1, first as () -> Unit)
            }
            4 -> {
                // Same lazy cache as the other icons, keyed on LanguageIcon.vector.
                var languageIcon = LanguageIcon.vector

                if (languageIcon == null) {
                    languageIcon = ImageVector.Builder(
                        name = "Language",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // A group with default parameters applies no translation, scale or
                        // rotation, so the path draws exactly as if it sat directly in the vector.
                        group {
                            path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.NonZero) {
                                moveTo(12.0f, 2.0f)
                                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                                close()
                                moveTo(14.0f, 13.4f)
                                lineTo(12.436f, 14.651f)
                                curveTo(12.3811f, 14.6949f, 12.3361f, 14.75f, 12.3039f, 14.8125f)
                                curveTo(12.2717f, 14.875f, 12.2531f, 14.9436f, 12.2492f, 15.0138f)
                                curveTo(12.2453f, 15.084f, 12.2563f, 15.1543f, 12.2814f, 15.22f)
                                curveTo(12.3066f, 15.2856f, 12.3453f, 15.3453f, 12.395f, 15.395f)
                                lineTo(13.634f, 16.634f)
                                curveTo(13.8739f, 16.8742f, 14.0487f, 17.1715f, 14.142f, 17.498f)
                                lineTo(14.317f, 18.111f)
                                curveTo(14.3896f, 18.3682f, 14.5185f, 18.606f, 14.6944f, 18.8072f)
                                curveTo(14.8703f, 19.0083f, 15.0888f, 19.1678f, 15.334f, 19.274f)
                                curveTo(16.2908f, 18.835f, 17.1516f, 18.2114f, 17.867f, 17.439f)
                                lineTo(17.633f, 15.562f)
                                curveTo(17.5921f, 15.2354f, 17.4711f, 14.924f, 17.281f, 14.6554f)
                                curveTo(17.0909f, 14.3868f, 16.8374f, 14.1692f, 16.543f, 14.022f)
                                lineTo(15.073f, 13.286f)
                                curveTo(14.902f, 13.2004f, 14.71f, 13.1657f, 14.5198f, 13.1859f)
                                curveTo(14.3296f, 13.2061f, 14.1492f, 13.2804f, 14.0f, 13.4f)
                                close()
                                moveTo(12.0f, 4.0f)
                                curveTo(10.7761f, 3.9992f, 9.5683f, 4.2796f, 8.47f, 4.8195f)
                                curveTo(7.3716f, 5.3594f, 6.4119f, 6.1444f, 5.665f, 7.114f)
                                lineTo(5.5f, 7.335f)
                                verticalLineTo(9.02f)
                                curveTo(5.4999f, 9.6305f, 5.686f, 10.2265f, 6.0335f, 10.7284f)
                                curveTo(6.3811f, 11.2304f, 6.8735f, 11.6143f, 7.445f, 11.829f)
                                lineTo(7.623f, 11.889f)
                                lineTo(8.913f, 12.284f)
                                curveTo(10.286f, 12.704f, 11.623f, 11.587f, 11.49f, 10.188f)
                                lineTo(11.471f, 10.043f)
                                lineTo(11.296f, 8.994f)
                                curveTo(11.2573f, 8.7616f, 11.3019f, 8.5231f, 11.4219f, 8.3204f)
                                curveTo(11.542f, 8.1177f, 11.7297f, 7.9638f, 11.952f, 7.886f)
                                lineTo(12.06f, 7.856f)
                                lineTo(12.672f, 7.716f)
                                curveTo(13.0192f, 7.6366f, 13.3471f, 7.4885f, 13.6361f, 7.2804f)
                                curveTo(13.9252f, 7.0722f, 14.1696f, 6.8083f, 14.355f, 6.5042f)
                                curveTo(14.5404f, 6.2f, 14.663f, 5.8618f, 14.7155f, 5.5096f)
                                curveTo(14.7681f, 5.1573f, 14.7496f, 4.798f, 14.661f, 4.453f)
                                curveTo(13.8061f, 4.1524f, 12.9063f, 3.9992f, 12.0f, 4.0f)
                                close()
                            }
                        }
                    }.build()

                    // Cached on the holder, so later compositions of this branch skip the Builder
                    // entirely.
                    LanguageIcon.vector = languageIcon
                }
                val text2 = stringResource(R.string.select_language)
                // Unlike the other rows, this one uses actionButton. second is the click handler,
                // and first must be a String, which is wrapped into SettingsOptionContent and
                // passed as the row's trailing composable content.
                actionButton(languageIcon, text2, second as () -> Unit, SettingsOptionContent(first as String) as @Composable RowScope.() -> Unit)
            }
            5 -> {
                // This branch reads and writes WidgetFillIcon.icon, a different property name from
                // the other three holders. The lazy-build rule is otherwise identical.
                var widgetIcon = WidgetFillIcon.icon
                if (widgetIcon == null) {
                    widgetIcon = ImageVector.Builder(
                        name = "WidgetFill",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.NonZero) {
                            moveTo(2.0f, 6.21f)
                            curveTo(2.0f, 4.226f, 2.0f, 3.233f, 2.659f, 2.617f)
                            curveTo(3.318f, 2.001f, 4.379f, 2.0f, 6.5f, 2.0f)
                            curveTo(8.621f, 2.0f, 9.682f, 2.0f, 10.341f, 2.617f)
                            curveTo(11.0f, 3.233f, 11.0f, 4.226f, 11.0f, 6.21f)
                            verticalLineTo(17.79f)
                            curveTo(11.0f, 19.774f, 11.0f, 20.767f, 10.341f, 21.383f)
                            curveTo(9.682f, 21.999f, 8.621f, 22.0f, 6.5f, 22.0f)
                            curveTo(4.379f, 22.0f, 3.318f, 22.0f, 2.659f, 21.383f)
                            curveTo(2.0f, 20.767f, 2.0f, 19.774f, 2.0f, 17.79f)
                            verticalLineTo(6.21f)
                            close()
                            moveTo(13.0f, 15.4f)
                            curveTo(13.0f, 13.326f, 13.0f, 12.289f, 13.659f, 11.644f)
                            curveTo(14.318f, 10.999f, 15.379f, 11.0f, 17.5f, 11.0f)
                            curveTo(19.621f, 11.0f, 20.682f, 11.0f, 21.341f, 11.644f)
                            curveTo(22.0f, 12.29f, 22.0f, 13.326f, 22.0f, 15.4f)
                            verticalLineTo(17.6f)
                            curveTo(22.0f, 19.674f, 22.0f, 20.711f, 21.341f, 21.356f)
                            curveTo(20.682f, 22.001f, 19.621f, 22.0f, 17.5f, 22.0f)
                            curveTo(15.379f, 22.0f, 14.318f, 22.0f, 13.659f, 21.356f)
                            curveTo(13.0f, 20.71f, 13.0f, 19.674f, 13.0f, 17.6f)
                            verticalLineTo(15.4f)
                            close()
                            moveTo(13.0f, 5.5f)
                            curveTo(13.0f, 4.413f, 13.0f, 3.87f, 13.171f, 3.44f)
                            curveTo(13.3944f, 2.875f, 13.8322f, 2.4213f, 14.389f, 2.178f)
                            curveTo(14.802f, 2.0f, 15.327f, 2.0f, 16.375f, 2.0f)
                            horizontalLineTo(18.625f)
                            curveTo(19.673f, 2.0f, 20.198f, 2.0f, 20.611f, 2.178f)
                            curveTo(21.162f, 2.414f, 21.601f, 2.868f, 21.829f, 3.44f)
                            curveTo(22.0f, 3.87f, 22.0f, 4.413f, 22.0f, 5.5f)
                            curveTo(22.0f, 6.587f, 22.0f, 7.13f, 21.829f, 7.56f)
                            curveTo(21.6056f, 8.125f, 21.1678f, 8.5787f, 20.611f, 8.822f)
                            curveTo(20.198f, 9.0f, 19.673f, 9.0f, 18.625f, 9.0f)
                            horizontalLineTo(16.375f)
                            curveTo(15.327f, 9.0f, 14.802f, 9.0f, 14.389f, 8.822f)
                            curveTo(13.8322f, 8.5787f, 13.3944f, 8.125f, 13.171f, 7.56f)
                            curveTo(13.0f, 7.13f, 13.0f, 6.587f, 13.0f, 5.5f)
                            close()
                        }
                    }.build()

                    WidgetFillIcon.icon = widgetIcon
                }
                val text3 = stringResource(R.string.add_widget)
                val onAddWidget = second as () -> Unit
                // first carries the analytics helper and second the add-widget callback, the
                // reverse of how branch 3 pairs its two handlers.
                val analyticsHelper = first as AnalyticsHelper
                // Keyed on both inputs, so the tracker wrapper is rebuilt only when the callback
                // or the helper instance changes. A plain recomposition reuses the existing
                // wrapper.
                val addWidgetAction = remember(onAddWidget, analyticsHelper) {
                    NoteToolbarTracker(onAddWidget, analyticsHelper, 8)
                }
                // The remembered tracker is cast to a no-argument function, so it must implement
                // () -> Unit for this row to receive it as its click handler.
                settingsItem(widgetIcon, text3, addWidgetAction as () -> Unit)
            }
            6 -> {
                // The receiver must be the animated visibility scope the toolbar runs in, because
                // AnimatedToolbar is an extension on that scope.
                val animatedVisibilityScope = receiver as AnimatedVisibilityScope
                // remember has no keys here, so the ToggleStateAction is created once for this
                // position in the composition. It keeps the MutableState from second that was
                // present on first composition, even if a later recomposition passes a different
                // one.
                val toggleStateAction = remember { ToggleStateAction(second as MutableState<Any?>, 7) }
                // first supplies the toolbar state, and the lambda forwards each toolbar request
                // to the remembered toggle action.
                animatedVisibilityScope.AnimatedToolbar(first as ToolbarState, { toggleStateAction() })
            }
            else -> {
                // This branch renders Glance widget content, so it uses Glance modifiers and
                // widget theme values instead of the Compose UI ones used elsewhere in this class.
                val note = first as Note

                // The title row is emitted only for a non-empty title. It is end-aligned at 20 sp
                // with 6 dp of bottom padding in the widget theme's text colour, and an empty
                // title leaves no gap above the body.
                if (!note.title.isEmpty()) {
                    BaseText.text(
                        note.title,
                        GlanceModifier.padding(bottom = 6.dp),
                        LocalWidgetTheme.current.textColor,
                        20.sp,
                        TextAlign.End
                    )
                }
                val exportType = ExportType.TEXT
                val noteType = note.type
                val widgetContent = second as WidgetContentView

                // Only notes whose type equals ExportType.TEXT get the text body. Every other
                // type, whatever its value, is rendered as a task list.
                if (noteType == exportType) {
                    // Passes the raw content, the lock flag and a key derived from the note, so
                    // the text body can react to lock state and keep its identity per note.
                    widgetContent.TextContent(note.content, note.isLocked, BaseWidgetContent.keyFor(note))
                } else {
                    // Gets the same lock flag and note key as the text path, but reads the note's
                    // task list instead of its content.
                    widgetContent.TaskListContent(note.isLocked, note.taskList, BaseWidgetContent.keyFor(note))
                }
            }
        }
    }
}
