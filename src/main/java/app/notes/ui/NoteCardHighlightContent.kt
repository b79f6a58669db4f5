/*
 * Builds the body of a note card for a search query. Text notes show their annotated text with
 * each match of the query given a background of isExpanded at 35% alpha, drawn as small text of up
 * to ten lines. Other notes pass the query, preview items and title flag to TaskList, with
 * isExpanded as the base color.
 */
package app.notes.ui

import app.mail.StringMatcher
import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal class NoteCardHighlightContent(
    val state: NoteItemState,
    val query: String,
    val isExpanded: Color
) {

    @Composable
    operator fun invoke(
        itemType: ColumnScope
    ) {
        if (state.isTextNote) {
            val highlightColor = isExpanded.copy(alpha = 0.35f)
            val annotatedString = state.annotatedText
            // Matches are found in the plain text, so their indices line up with the characters of
            // the annotated string the builder copies.
            val matches = StringMatcher.createMatcher(query, annotatedString.text)
            val builder = AnnotatedString.Builder(annotatedString)

            // Highlights every occurrence of the query
            for (match in matches) {
                // match.range is inclusive, so one is added to its last index to give addStyle an
                // exclusive end; a match over 3..5 styles characters 3 to 6.
                builder.addStyle(
                    SpanStyle(background = highlightColor),
                    match.range.first,
                    match.range.last + 1
                )
            }

            val annotatedResult = builder.toAnnotatedString()
            val textStyle = MaterialTheme.typography.bodyMedium.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
            // 12 sp text on 24 sp lines, with the line height centered and not trimmed, leaves
            // even space above and below each line.
            val fontSize = 12.sp
            val lineHeight = 24.sp
            val accentColors = LocalAccentColors.current

            Text(
                text = annotatedResult,
                color = accentColors.secondaryText,
                fontSize = fontSize,
                lineHeight = lineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 10,
                style = textStyle
            )
        } else {
            val displayContent = state.previewItems
            val hasTitle = state.hasTitle
            val baseColor = isExpanded

            TaskList(query, displayContent, hasTitle, Modifier, baseColor)
        }
    }
}
