/*
 * Draws one note as a selectable card, with an optional pinned indicator and a selection check
 * mark, and renders a note's tasks as one-line rows with search matches highlighted. NoteCard
 * builds a NoteItemState from the note and the current resources, measures its own width for the
 * content, and layers the pin and the badge over the card's top-end corner. TaskList draws each
 * task's check icon and text, and strikes through finished tasks unless told not to.
 */
package app.notes.ui

import app.icons.TaskCheckIcon
import app.icons.TaskCheckedIcon
import app.mail.StringMatcher
import app.model.Media
import app.model.Note
import app.model.NoteTask
import app.ui.accent.LocalAccentColors

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── NoteCard ─────────────────────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NoteCard(
        note: Note,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        normalColor: Color = LocalAccentColors.current.outline,
        selectedColor: Color = LocalAccentColors.current.primary,
        isSelected: Boolean = false,
        showIndicator: Boolean = true,
        label: String = "",
        onLongClick: () -> Unit = {},
        onTaskToggle: (NoteTask) -> Unit = {},
        isDownloadingMedia: (Media) -> Boolean = { false }
) {
    // Reading the configuration recomposes on configuration changes
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    // remember rebuilds NoteItemState whenever the note or the resources differ by equals from the
    // last composition; otherwise the cached labels and previews are reused.
    val state = remember(resources, note) { NoteItemState(note, resources) }
    // Card width in whole dp, 0 until the first measure; the image strip lays out its cells in it.
    val cardHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    Box(modifier = modifier) {
        val hp = LocalAccentColors.current
        // The click area is clipped to the card's own 16 dp shape, so the ripple stays inside the
        // rounded corners. The border switches to selectedColor while the card is selected.
        Card(
                modifier =
                        Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(16.dp))
                                .combinedClickable(
                                        interactionSource = null,
                                        indication = ripple(),
                                        onLongClick = onLongClick,
                                        onClick = onClick
                                )
                                .onSizeChanged {
                                    // Converts pixels to dp and truncates; e.g. a 1080 px width at
                                    // density 2.75 gives 392.7 dp, which is stored as 392. Writing
                                    // the state after layout recomposes whatever reads it.
                                    cardHeight.intValue = with(density) { it.width.toDp().value.toInt() }
                                },
                shape = RoundedCornerShape(16.dp),
                colors =
                        CardDefaults.cardColors(
                                containerColor = hp.surface,
                                disabledContainerColor = hp.surface
                        ),
                elevation = CardDefaults.cardElevation(),
                border = BorderStroke(1.dp, if (isSelected) selectedColor else normalColor)
        ) {
            // The card's ColumnScope is passed explicitly as the receiver of the composable that
            // VoiceNoteCard returns.
            VoiceNoteCard(state, label, selectedColor, cardHeight, isDownloadingMedia)(this)
        }

        // Shown only for pinned notes when showIndicator is set. The offset moves it 2 dp right
        // and 4 dp up, so it overhangs the card corner. It fades and scales together on entry and
        // exit.
        AnimatedVisibility(
                visible = note.isPinned && showIndicator,
                modifier = Modifier.align(Alignment.TopEnd).offset(2.dp, (-4).dp),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
        ) {
            // Invoked with the AnimatedVisibilityScope as its receiver.
            VoiceNoteTintContent(selectedColor)(this)
        }

        // Declared after the pin indicator, so the Box draws it on top when both show. The 8 dp
        // padding keeps it inside the border.
        AnimatedVisibility(
                visible = isSelected,
                modifier = Modifier.padding(8.dp).align(Alignment.TopEnd),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
        ) {
            SelectionBadge()
        }
    }
}

/** The check mark on a selected card. */
@Composable
private fun SelectionBadge() {
    Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = LocalAccentColors.current.primary)
}

/**
 * Draws one row per task passed in, and the caller decides how many tasks that is. The same
 * modifier is applied to every row.
 */
@Composable
internal fun TaskList(
        searchQuery: String,
        taskList: List<NoteTask>,
        suppressStrikethrough: Boolean,
        modifier: Modifier = Modifier,
        highlightColor: Color
) {
    for (index in taskList.indices) {
        val task = taskList[index]
        // Keying by task id keeps each row's composition with its task when tasks are reordered or
        // removed.
        key(task.id) {
            Row(
                    modifier =
                            modifier.padding(
                                    bottom = if (index < taskList.lastIndex) 6.dp else 0.dp
                            ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                val checkDone = task.isDone
                Icon(
                        imageVector = if (checkDone) TaskCheckedIcon.create() else TaskCheckIcon.create(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalAccentColors.current.onSurface
                )
                // Matches are tinted with a translucent copy of highlightColor so the text stays
                // readable.
                val background = highlightColor.copy(alpha = 0.35f)
                val text = task.text
                // Highlight every match of the search query in the task text
                val matches = StringMatcher.createMatcher(searchQuery, text)
                val builder = AnnotatedString.Builder(text)
                for (match in matches) {
                    // addStyle takes an exclusive end, hence range.last + 1; e.g. a match covering
                    // indices 2..4 styles [2, 5).
                    builder.addStyle(
                            SpanStyle(background = background),
                            match.range.first,
                            match.range.last + 1
                    )
                }
                val highlighted = builder.toAnnotatedString()
                // A done task is struck through unless suppressStrikethrough is true, and its
                // check icon still shows as checked.
                val style =
                        MaterialTheme.typography.bodyMedium.copy(
                                fontSize = 12.sp,
                                textDecoration =
                                        if (checkDone && !suppressStrikethrough) TextDecoration.LineThrough
                                        else TextDecoration.None
                        )
                // Long task text is cut to one line with an ellipsis.
                Text(
                        text = highlighted,
                        color = LocalAccentColors.current.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style
                )
            }
        }
    }
}

/**
 * Lays content out in a Column that animates changes to its size.
 */
@Composable
fun ContentContainer(color: Color, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val density = LocalDensity.current
    Column(modifier = modifier.animateContentSize()) { content() }
}
