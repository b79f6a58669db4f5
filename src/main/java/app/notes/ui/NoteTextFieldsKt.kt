/*
 * Provides text inputs drawn with the app's accent colors, which set the cursor brush and the
 * default text colors. One field edits a TextFieldState and caps its length through an input
 * transformation. Another edits a TextFieldValue, checks length in its change callback, and keeps
 * the cursor on screen by pairing the latest text layout with a bring-into-view requester and
 * selectionBounds. A third is a one-line field that strips line breaks and has a clear button.
 */
package app.notes.ui

import app.ui.accent.LocalAccentColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Edits a TextFieldState owned by the caller; singleLine only limits the placeholder to one line,
 * while the field's own lines follow lineLimits.
 */
@Composable
fun SearchBar(
    state: TextFieldState,
    modifier: Modifier,
    placeholder: String = "",
    placeholderColor: Color = LocalAccentColors.current.secondaryText,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = LocalAccentColors.current.primaryText,
    ),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    maxLength: Int = 1000,
    onMaxLengthReached: () -> Unit = {},
    imeAction: ImeAction = ImeAction.Done,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    onKeyboardAction: KeyboardActionHandler? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    interactionSource: MutableInteractionSource? = null,
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)? = null,
) {
    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    // Rejects edits that would make the text longer than maxLength
    val inputTransformation = remember(maxLength, onMaxLengthReached) {
        // maxLength and onMaxLengthReached are the remember keys, so a change to either builds a
        // new transformation.
        object : InputTransformation {
            override fun TextFieldBuffer.transformInput() {
                // length is measured after the pending edit, so typing one character into 1000
                // characters gives 1001 and is undone, while edits that end at or under maxLength
                // pass.
                if (length > maxLength) {
                    revertAllChanges()
                    // Runs after the revert, once per rejected edit; a paste that would pass the
                    // limit is dropped whole, not cut short.
                    onMaxLengthReached()
                }
            }
        }
    }

    val accentColors = LocalAccentColors.current

    BasicTextField(
        state = state,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        lineLimits = lineLimits,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(accentColors.accent),
        decorator = { innerTextField ->
            // Shows the placeholder while the field is empty
            Box {
                // innerTextField is composed after the placeholder in the Box, so the field and
                // its cursor draw on top of it.
                if (state.text.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = placeholderColor,
                        style = textStyle,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    )
                }
                innerTextField()
            }
        },
    )
}

/**
 * Works on a TextFieldValue owned by the caller, so selection changes arrive through value and
 * drive the cursor scrolling below; length is checked in onValueChange instead of by a
 * transformation.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun EditableTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    placeholder: String = "",
    placeholderColor: Color = LocalAccentColors.current.secondaryText,
    textStyle: TextStyle,
    enabled: Boolean,
    readOnly: Boolean,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    maxLength: Int = 3000,
    onMaxLengthReached: () -> Unit,
) {
    // Focus and the latest layout are kept in remembered state, written by onFocusChanged and
    // onTextLayout, and read by bringCursorIntoView when it runs.
    val isFocused = remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // 8 dp turned into pixels for the current density; at density 2.0 this is 16 px added on each
    // side of the cursor.
    val cursorPadding = with(LocalDensity.current) { 8.dp.toPx() }

    // Scrolls the cursor into view while the field has focus
    val bringCursorIntoView: () -> Unit = {
        val layoutResult = textLayoutResult.value
        if (isFocused.value && layoutResult != null) {
            // At density 2.0, a 2 by 40 px cursor rectangle grows to 34 by 72 px.
            val cursorRect = value.selectionBounds(layoutResult).inflate(cursorPadding)
            // bringIntoView suspends, so it is launched in the composition's scope; without focus
            // or before the first layout, nothing is launched.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView(cursorRect)
            }
        }
    }

    val accentColors = LocalAccentColors.current

    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            if (newValue.text.length > maxLength && newValue.text.length > value.text.length) {
                // Only growth past maxLength is refused, and the whole new value is dropped. With
                // maxLength 3000 and 3000 characters, one more is rejected. A deletion from 3005
                // to 3004 still goes through.
                onMaxLengthReached()
            } else {
                onValueChange(newValue)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState -> isFocused.value = focusState.isFocused }
            .bringIntoViewRequester(bringIntoViewRequester),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
        onTextLayout = { result -> textLayoutResult.value = result },
        cursorBrush = SolidColor(accentColors.accent),
        decorationBox = { innerTextField ->
            // Shows the placeholder while the field is empty
            Box {
                // Follows value.text, so the placeholder tracks what the caller passes back from
                // onValueChange.
                if (value.text.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = placeholderColor,
                        style = textStyle,
                    )
                }
                innerTextField()
            }
        },
    )

    // Restarts on each change of value.selection, including cursor moves from typing, so the caret
    // is scrolled to after every edit.
    LaunchedEffect(value.selection) {
        bringCursorIntoView()
    }

    // Read during composition, so the effect below restarts when the keyboard shows or hides; only
    // the change to visible scrolls.
    val imeVisible = WindowInsets.isImeVisible
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            bringCursorIntoView()
        }
    }
}

@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = LocalAccentColors.current.primaryText,
    ),
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onClear: () -> Unit,
) {
    val accentColors = LocalAccentColors.current

    // Carriage returns and line feeds are removed from every change before onValueChange sees it,
    // so pasting "a\nb" delivers "ab"; the keyboard offers a Search action handled by
    // keyboardActions.
    BasicTextField(
        value = value,
        onValueChange = { newValue -> onValueChange(newValue.replace(Regex("[\r\n]"), "")) },
        modifier = modifier
            .heightIn(min = 46.dp)
            .fillMaxWidth(),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(accentColors.accent),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the text all the width the clear button does not use.
                Box(modifier = Modifier.weight(1f)) {
                    innerTextField()
                }
                // Clear button shown while there is text
                if (value.isNotEmpty()) {
                    // onValueChange receives the empty string before onClear is called.
                    IconButton(
                        onClick = {
                            onValueChange("")
                            onClear()
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = textStyle.color,
                        )
                    }
                }
            }
        },
    )
}

// Cursor rectangle at the end of the selection, clamped to the text length
fun TextFieldValue.selectionBounds(
    textLayoutResult: TextLayoutResult
): Rect {
    // An end of 12 on 10-character text is pulled to offset 10, so getCursorRect always gets an
    // offset within the text.
    return textLayoutResult.getCursorRect(selection.end.coerceIn(0, text.length))
}
