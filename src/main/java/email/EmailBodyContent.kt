/*
 * Draws the pill-shaped frame of the e-mail field: a rounded surface row with the editable text on
 * the left and a button on the right that fades in once there is text. The decorator reads the
 * same TextFieldState that the field edits. The placeholder and the button therefore follow every
 * change to the text without any extra state.
 */
package email

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

/**
 * Holds the field's own state only to read its text; it never writes to it here.
 */
internal class EmailBodyContent(
    private val state: TextFieldState,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAccentColors.current.surface, RoundedCornerShape(100))
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box takes all width left over after the button, with fill = true, which pushes
            // the button to the right edge.
            Box(modifier = Modifier.weight(1f, true)) {
                // Placeholder while the field is empty
                if (state.text.isEmpty()) {
                    Text(
                        text = stringResource(2131820714),
                        color = LocalAccentColors.current.textSecondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Box stacks later children on top, so the editable text and cursor are drawn
                // above the placeholder, not under it.
                innerTextField()
            }

            // While shown, the button sits in a fixed 24 dp square; it animates out again when the
            // text becomes empty.
            AnimatedVisibility(
                visible = state.text.isNotEmpty(),
                modifier = Modifier.size(24.dp),
            ) {
                ClearTextButton(state = state)
            }
        }
    }
}
