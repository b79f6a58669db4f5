/*
 * Shows a modal bottom sheet that the user cannot dismiss, hosting an audio recording panel and
 * feeding it the recorder's running time. RecordingSheet owns one AudioRecorder for as long as it
 * stays in composition. While the sheet is visible, it collects the recorder's elapsedMillis flow
 * into a state value. It passes recorder, time and the caller's ModalSheetState into
 * RecordingPanelHolder. RecordingPanel lays out the time readout, a status line and three round
 * buttons, wiring each button straight to a caller lambda, while the private helpers format the
 * time, map each RecordingState to a status string and style the buttons.
 */
package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.audio.AudioRecorder
import app.audio.RecordingState
import app.audio.RecordingStateError
import app.audio.RecordingStateIdle
import app.audio.RecordingStateSaving
import app.icons.CrossIcon
import app.icons.RecordingIcon
import app.ui.components.iconButton
import app.notes.ui.BasicNoteButton as textButton
import app.mail.ToggleState as ModalSheetState
import app.ui.isVisible
import app.compiled.names.J
import app.R
import app.ui.accent.LocalAccentColors
import java.util.Locale

/**
 * Renders nothing while state is not visible; once it turns invisible again, the early return
 * drops the recorder, observer and time state from composition, which runs the onDispose below and
 * releases the recorder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecordingSheet(
    state: ModalSheetState,
    onRecordingFinish: (String) -> Unit,
) {
    if (!state.isVisible) return

    // Starts half open and refuses any move to Hidden, so swipes cannot take the sheet away; only
    // the caller's state can remove it, through the early return above.
    val dismissSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.PartiallyExpanded,
        confirmValueChange = { it != SheetValue.Hidden },
        skipHiddenState = true,
    )

    val context = LocalContext.current
    val isShown = dismissSheetState.isVisible
    val ctx = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered once per stay in composition, so recompositions reuse the same recorder; it is
    // released only in the onDispose below.
    val audioRecorder = remember { AudioRecorder(ctx) }
    val isPaused = remember { mutableStateOf(false) }

    // Follows the lifecycle of the host while the recorder is alive
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) isPaused.value = true
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the sheet leaves composition, detaching the observer from the host lifecycle
        // so it is not kept after the sheet is gone, and then releasing the recorder.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            audioRecorder.release()
        }
    }

    val elapsedMillis = remember { mutableLongStateOf(0L) }

    // Keyed on isShown: each change cancels the previous collection and starts a new one only
    // while the sheet is shown, so while hidden the value keeps its last reading.
    LaunchedEffect(isShown) {
        if (isShown) {
            audioRecorder.elapsedMillis.collect { elapsedMillis.longValue = it }
        }
    }

    // The sheet can be closed neither by the user nor by the back button
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = dismissSheetState,
        containerColor = Color.Transparent,
        contentColor = LocalAccentColors.current.accent,
        scrimColor = Color.Black.copy(alpha = 0.32f),
        dragHandle = {},
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
    ) {
        RecordingPanelHolder(
            recorder = audioRecorder,
            context = context,
            sheetState = state,
            onRecordingFinish = onRecordingFinish,
            elapsedMillis = elapsedMillis,
        )
    }
}

/**
 * Stateless panel that reads no recorder itself and only forwards clicks, so the caller decides
 * what cancel, toggle and save do.
 */
@Composable
fun RecordingPanel(
    durationMillis: Long,
    state: RecordingState,
    onToggleRecording: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                color = LocalAccentColors.current.surface,
                shape = MaterialTheme.shapes.extraLarge,
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElapsedTimeText(durationMillis = durationMillis)

        RecordingStatusText(isIdle = state)

        // Buttons sit left to right as cancel, toggle, save; SpaceAround gives each equal space on
        // both sides, and the 72dp toggle stays centred between the two 48dp buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconActionButton(
                icon = CrossIcon.cached,
                onClick = onCancel,
            )

            RecordingActionButton(
                isIdle = state,
                onClick = onToggleRecording,
            )

            IconActionButton(
                icon = RecordingIcon,
                onClick = onSave,
            )
        }
    }
}

/**
 * Always shows HH:MM:SS and colours only the trailing part that the short form needs in the
 * accent. For 75500 ms, totalSeconds is 75, hours 0, minutes 1 and seconds 15, so the full text is
 * 00:01:15 and the short text is 1:15, of length 4. Indices 4 to 8 become accent, and the leading
 * 00:0 keeps onSurface.
 */
@Composable
private fun ElapsedTimeText(
    durationMillis: Long,
) {
    val allChars = buildAnnotatedString {
        val totalSeconds = durationMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the character
        // offsets used by the span below line up.
        val ms3 = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)

        // The shortest form of the time, highlighted at the end of the full form
        val ms2: String = when {
            // Zero or negative time yields an empty short form, so the span is empty and the whole
            // readout stays onSurface; 1 to 999 ms gives totalSeconds 0, a short form of 0, and
            // only the last digit in the accent.
            durationMillis <= 0 -> ""
            totalSeconds < 60 -> "$totalSeconds"
            // The short form only drops leading zeros of the first field, so it always matches the
            // tail of the full form and the span start stays correct; 3725 s gives 1:02:05 against
            // 01:02:05.
            hours == 0L -> String.format(Locale.ENGLISH, "$minutes:%02d", seconds)
            else -> String.format(Locale.ENGLISH, "$hours:%02d:%02d", minutes, seconds)
        }
        append(ms3)

        addStyle(
            style = SpanStyle(color = LocalAccentColors.current.accent),
            start = ms3.length - ms2.length,
            end = ms3.length
        )
    }

    Text(
        text = allChars,
        fontSize = 24.sp,
        color = LocalAccentColors.current.onSurface,
        fontWeight = FontWeight.J,
        lineHeight = 24.sp,
    )
}

@Composable
private fun RecordingStatusText(
    isIdle: RecordingState,
    modifier: Modifier = Modifier,
) {
    // As an expression this when must be exhaustive, so these branches cover every RecordingState,
    // and adding a state needs a branch here; idle gives an empty string, but the Text is still
    // laid out with its top padding.
    val recordingText = when (isIdle) {
        RecordingStateIdle -> ""
        RecordingStateSaving -> stringResource(R.string.recording_status_saving)
        RecordingStateError -> stringResource(R.string.recording_status_error)
    }

    Text(
        text = recordingText,
        fontSize = 14.sp,
        color = LocalAccentColors.current.onSurface,
        lineHeight = 14.sp,
        modifier = modifier.padding(top = 12.dp),
    )
}

@Composable
private fun IconActionButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val userColors = MaterialTheme.colorScheme
    val iconColor = if (userColors.primaryContainer == userColors.secondary) {
        userColors.inversePrimary
    } else {
        userColors.primaryContainer
    }
    // Because clip comes first in the chain, the square background and the translucent primary
    // border are both cut to a circle of the button's size.
    iconButton(
        onClick = onClick,
        icon = icon,
        modifier = modifier
            .clip(CircleShape)
            .border(1.dp, userColors.primary.copy(alpha = 0.2f), CircleShape)
            .background(iconColor, RectangleShape),
        size = 48.dp,
        iconSize = Dp.Unspecified,
    )
}

@Composable
private fun RecordingActionButton(
    isIdle: RecordingState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The ripple radius of 36dp is half the 72dp size, so the press effect fills the round button;
    // clip precedes background, so the primary fill is circular too.
    textButton(
        onClick = onClick,
        modifier = modifier
            .size(72.dp)
            .clip(CircleShape)
            .background(LocalAccentColors.current.primary, RectangleShape),
        indication = ripple(radius = 36.dp),
    ) {
        RecordingButtonIcon(state = isIdle)
    }
}
