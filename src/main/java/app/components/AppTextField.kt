package app.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.design.AppTheme
import app.ui.call

/**
 * The app's one-field text input on a [TextFieldState]: body text in the theme's text colour, the
 * cursor in its primary colour; the IME action key runs [onImeAction].
 */
@Composable
fun AppTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text),
    singleLine: Boolean = false,
    onImeAction: () -> Unit = {},
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    keyboardType: KeyboardType = KeyboardType.Text,
    lineLimits: TextFieldLineLimits = if (singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.Default,
) {
    BasicTextField(
        state = state,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
        onKeyboardAction = { onImeAction() },
        lineLimits = lineLimits,
        cursorBrush = SolidColor(AppTheme.colors.primary),
    )
}

/**
 * [AppTextField] as code in compiled Compose form calls it: every parameter in order, then the
 * composer, the changed flags and the mask of parameters left to their defaults (bit n = parameter
 * n). The IME action, capitalization and keyboard type come as their Int values.
 */
fun AppTextField(
    state: TextFieldState,
    modifier: Modifier?,
    textStyle: TextStyle?,
    cursorColor: Long,
    placeholder: String?,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    maxLength: Int,
    onImeAction: (() -> Unit)?,
    imeAction: Int,
    capitalization: Int,
    keyboardType: Int,
    keyboardActions: Any?,
    lineLimits: TextFieldLineLimits?,
    interactionSource: Any?,
    decorator: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composer.call {
    fun given(n: Int) = defaults and (1 shl n) == 0
    AppTextField(
        state,
        if (given(1) && modifier != null) modifier else Modifier,
        if (given(2) && textStyle != null) textStyle else AppTheme.typography.body.copy(color = AppTheme.colors.text),
        given(7) && singleLine,
        if (given(9) && onImeAction != null) onImeAction else ({}),
        if (given(10)) imeActionOf(imeAction) else ImeAction.Default,
        if (given(11)) capitalizationOf(capitalization) else KeyboardCapitalization.Sentences,
        if (given(12)) keyboardTypeOf(keyboardType) else KeyboardType.Text,
        if (given(14) && lineLimits != null) lineLimits else if (given(7) && singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.Default,
    )
}

/** ImeAction by its Int value (Unspecified -1, None 0, Default 1, Go 2, Search 3, Send 4, Previous 5, Next 6, Done 7). */
fun imeActionOf(value: Int): ImeAction = when (value) {
    -1 -> ImeAction.Unspecified
    0 -> ImeAction.None
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}

/** KeyboardCapitalization by its Int value (Unspecified -1, None 0, Characters 1, Words 2, Sentences 3). */
fun capitalizationOf(value: Int): KeyboardCapitalization = when (value) {
    -1 -> KeyboardCapitalization.Unspecified
    0 -> KeyboardCapitalization.None
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    else -> KeyboardCapitalization.Sentences
}

/** KeyboardType by its Int value (Unspecified 0, Text 1, Ascii 2, Number 3, Phone 4, Uri 5, Email 6, Password 7, NumberPassword 8, Decimal 9). */
fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    0 -> KeyboardType.Unspecified
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}
