/*
 * Draws a button label from a string resource, set in semibold with the theme's labelLarge style,
 * as a three-argument content lambda. Its second argument is a Composer and its third is the
 * changed-flags value.
 */
package app.pattern

import app.compiled.*

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lanvavia.notes.R

import androidx.compose.runtime.Composer as m_2

/** Content of the NoteBasicButton: a single text label. */
object NoteBasicButtonContent : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // With changed = 16, the masked value equals 16, so x() is consulted. With changed = 17,
        // it is 17, so the label is always drawn.
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else {
            val text = composer.call { stringResource(R.string.notification_used_hint) }
            val composerImpl = composer as m_2
            val style = composerImpl.call { MaterialTheme.typography }.labelLarge
            composer.call { Text(text, fontWeight = FontWeight.SemiBold, style = style) }
        }
        return Unit
    }
}
