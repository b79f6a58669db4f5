/*
 * Draws the frame around a text field: a full-width Row with the caller's inner field at the start
 * and a clear button at the end. The hint and the button both depend only on the value passed in.
 * The hint shows while that value is empty, and the button animates in once it is not. A tap on
 * the button first reports an empty string through onValueChange, then calls onTrailingClick.
 */
package app.notes.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.ui.accent.LocalAccentColors
import androidx.compose.ui.unit.dp

/**
 * Decoration box for a text field: shows a hint while [value] is empty and a trailing button
 * once it is not.
 */
@Composable
fun TextFieldDecorator(
    value: String,
    hintStyle: TextStyle,
    onValueChange: (String) -> Unit,
    onTrailingClick: () -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    val hintColors = LocalAccentColors.current
    // RoundedCornerShape(100) is given in percent, so the ends are fully rounded and the
    // background forms a pill at any height.
    val decoratorModifier = Modifier.fillMaxWidth()
        .background(hintColors.surface, RoundedCornerShape(100))
        .padding(horizontal = 16.dp, vertical = 10.dp)
    Row(modifier = decoratorModifier, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            // The hint and innerTextField share this Box and both sit at its top-start, so the
            // hint lies under the field's own drawing until text exists.
            if (value.isEmpty()) {
                Text(
                    text = stringResource(2131820989),
                    color = hintColors.hint,
                    style = hintStyle,
                )
            }
            innerTextField()
        }
        AnimatedVisibility(visible = value.isNotEmpty(), modifier = Modifier.size(24.dp)) {
            IconButton(onClick = {
                onValueChange("")
                onTrailingClick()
            }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
