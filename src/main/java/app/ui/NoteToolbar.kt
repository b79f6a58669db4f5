/*
 * Holds the note editor's bottom controls: a generic icon button (FormatToggle) that the
 * text-style panel and the editor's action row are built from, a labelled button, a colour swatch,
 * and the entry point for recording audio. FormatToolbar gets its formatting from TextStyleAction.
 * Its colour buttons take their bar colour from CacheSizeProvider for the current RichTextState.
 * EditorActionsRow shows which of the insert and record toolbars is open by tinting that button
 * with the accent colour. launchSpeechRecognition either opens the app's recording sheet or starts
 * the system recogniser, depending on a shared flag it may also clear.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatColorFill
import androidx.compose.material.icons.filled.FormatColorText
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Title
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import analytics.LocalAnalyticsHelper
import app.ads.base.showToastRes
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors
import com.mohamedrejeb.richeditor.model.RichTextState

/** A format button: [icon] over [altIcon] (the colour bar of the colour buttons). */
@Composable
fun FormatToggle(
    icon: ImageVector,
    altIcon: ImageVector?,
    modifier: Modifier = Modifier,
    primaryColor: Color = LocalAccentColors.current.onSurface,
    secondaryColor: Color = Color.Transparent,
    size: Dp = 40.dp,
    onClick: () -> Unit,
) {
    // The whole box of side size (40dp unless given) takes the click, and the icon or icon pair is
    // centred in it.
    Box(modifier.size(size).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // Without altIcon a single icon tinted primaryColor is drawn; with one, NoteButtonContent
        // draws both icons in a Row with their two colours.
        if (altIcon == null) TintedIcon(icon, primaryColor)
        else Row { NoteButtonContent(icon, primaryColor, altIcon, secondaryColor)(this) }
    }
}

/** An icon above a short label, as on the add sheet. */
@Composable
fun LabeledIconButton(
    imageVector: ImageVector,
    label: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    tintOverride: Color? = null,
) {
    // clickable comes before padding, so the 8dp padding is part of the touch area. The test tag
    // is the visible label.
    Box(modifier.clickable(onClick = { onClick() }).padding(8.dp).testTag(label)) {
        Row { NoteBasicButtonLambda(tintOverride, imageVector, label)(this) }
    }
}

/** A colour swatch; the selected one is ringed. */
@Composable
fun ColorIndicator(color: Color, selected: Boolean, modifier: Modifier?, onClick: () -> Unit) {
    // A null modifier falls back to a plain Modifier. The 2dp ring is always drawn, in the accent
    // colour when selected and transparent otherwise, so selection changes only its colour.
    Box(
        (modifier ?: Modifier).size(32.dp).background(color, CircleShape)
            .border(BorderStroke(2.dp, if (selected) LocalAccentColors.current.accent else Color.Transparent), CircleShape)
            .clickable(onClick = onClick),
    )
}

/**
 * Text style panel: heading, paragraph, bold, italic, underline and strike-through, then the text
 * and highlight colour buttons ([firstAction], [secondAction]), each marked while its palette
 * ([colorMode]) is open and barred with the colour at the cursor.
 */
@Composable
fun FormatToolbar(
    noteContent: RichTextState,
    colorMode: ExecutionMode?,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    modifier: Modifier,
    menuState: Any?,
) {
    // Both values come from composition locals, so the panel follows the current analytics helper
    // and accent theme.
    val analytics = LocalAnalyticsHelper.current
    val colors = LocalAccentColors.current
    // The row scrolls sideways, so every button stays reachable when they are wider than the
    // screen.
    Row(
        modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).background(colors.surface).padding(horizontal = 8.dp).testTag("editor_format_bar"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each style button passes its own index to TextStyleAction with the note content and
        // analytics. The action is remembered per noteContent, so it is rebuilt only when the
        // editor's RichTextState changes.
        FormatToggle(Icons.Default.Title, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 0) as () -> Unit })
        FormatToggle(Icons.Default.TextFields, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 1) as () -> Unit })
        // Same icon as the button before it, drawn smaller (32dp) with its own index.
        FormatToggle(Icons.Default.TextFields, null, size = 32.dp, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 2) as () -> Unit })
        FormatToggle(Icons.Default.FormatBold, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 3) as () -> Unit })
        FormatToggle(Icons.Default.FormatUnderlined, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 4) as () -> Unit })
        FormatToggle(Icons.Default.FormatItalic, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 5) as () -> Unit })
        FormatToggle(Icons.Default.FormatStrikethrough, null, onClick = remember(noteContent) { TextStyleAction(noteContent, analytics, 6) as () -> Unit })
        // The two colour buttons: FOREGROUND gets the text-colour icon and firstAction, BACKGROUND
        // the fill icon and secondAction. A button is accent-tinted only while colorMode equals
        // its mode, so a null colorMode highlights neither. The HorizontalRule icon puts each
        // button on FormatToggle's two-icon path. The bar colour is read from CacheSizeProvider on
        // every composition.
        for ((mode, action) in listOf(ExecutionMode.FOREGROUND to firstAction, ExecutionMode.BACKGROUND to secondAction)) {
            FormatToggle(
                if (mode == ExecutionMode.FOREGROUND) Icons.Default.FormatColorText else Icons.Default.FormatColorFill, Icons.Default.HorizontalRule,
                primaryColor = if (colorMode == mode) colors.accent else colors.onSurface,
                secondaryColor = CacheSizeProvider(mode, noteContent).invoke() as Color,
                onClick = action,
            )
        }
    }
}

/** The editor's action row: add, drawing, text style and record. */
@Composable
fun EditorActionsRow(
    toolbarState: ToolbarState?,
    active: Boolean,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    fourthAction: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    val colors = LocalAccentColors.current
    // SpaceBetween spreads the buttons across the width, so hiding the text-style button re-spaces
    // the rest.
    Row(
        modifier.fillMaxWidth().background(colors.surface).padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FormatToggle(Icons.Default.Add, null, Modifier.testTag("editor_add"), onClick = firstAction)
        FormatToggle(Icons.Default.Brush, null, Modifier.testTag("editor_drawing"), onClick = secondAction)
        // The text-style button is only shown when enabled. It is accent-tinted when toolbarState
        // is INSERT.
        if (enabled) {
            FormatToggle(
                Icons.Default.TextFields, null, Modifier.testTag("editor_text_style"),
                primaryColor = if (toolbarState == ToolbarState.INSERT) colors.accent else colors.onSurface,
                onClick = thirdAction,
            )
        }
        // The record button is always shown and is accent-tinted when toolbarState is RECORD. A
        // null toolbarState highlights neither button.
        FormatToggle(
            Icons.Default.Mic, null, Modifier.testTag("editor_record"),
            primaryColor = if (toolbarState == ToolbarState.RECORD) colors.accent else colors.onSurface,
            onClick = fourthAction,
        )
    }
}

/**
 * Records audio: with the transcript wanted ([stateHolder]) by speech recognition, which also
 * returns the recorded audio; else by the app's own recorder, in the recording sheet [toggle].
 */
fun launchSpeechRecognition(
    launcher: ActivityResultLauncher<Intent>,
    toggle: ToggleState,
    stateHolder: MutableState<Boolean>,
    context: Context,
) {
    // When no transcript is wanted, the recording sheet is opened and the recogniser is never
    // launched.
    if (!stateHolder.value) {
        toggle.setState(true)
        return
    }
    // Free-form recognition, with extras asking the recogniser to also return the recorded audio
    // as AMR.
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR")
        .putExtra("android.speech.extra.GET_AUDIO", true)
    // launch throws ActivityNotFoundException when no activity handles the recognition intent.
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        // Clearing the flag sends later taps straight to the app's own recorder instead of failing
        // again.
        stateHolder.value = false
        // Tells the user with a toast from a string resource id.
        context.showToastRes(2131821012)
    }
}
