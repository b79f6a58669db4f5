package app.pattern

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lanvavia.notes.R

/** Content of the NoteBasicButton: a single text label. */
object NoteBasicButtonContent : Function3<Any?, Any?, Any?, Any?> {

    // The composable body as a (scope, composer, changed) function.
    private val body: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.notification_used_hint)
        Text(text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Parameter o is the row scope; o1 is the composer and o2 carries the changed flags.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Any?, Any?, Any?) -> Any?).invoke(o, o1, o2)
        return Unit
    }
}
