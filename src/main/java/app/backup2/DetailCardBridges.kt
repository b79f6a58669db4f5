package app.backup2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compiled.call

// The composables the compiled-form detail card (DetailCardContent.java) calls with its composer,
// under the class names that file calls them by: Java cannot name their JVM methods (value-class
// parameters), so they are called from here.

/** Material Text with the card's arguments: ellipsis overflow ([overflow] 2), [maxLines], no soft wrap. */
object ComposeTextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Text(
            text = text,
            modifier = modifier,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }
}

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composer.call { stringResource(id) }
}

/** The card's text button (showTextButton of NoteComponents.kt). */
object NoteComponents {
    @JvmStatic
    fun showTextButton(text: String, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { app.backup2.showTextButton(text, onClick, modifier ?: Modifier) }
}

/** Layout helpers of the card: padding and spacer size in dp. */
object DetailCardBridges {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer) = composer.call { Spacer(modifier) }
}
