/*
 * Builds the notes list screen and loads Typeface objects from font sources. NotesList wraps the
 * list in a scaffold with a menu button, an add button and accent colours. createFromInputStream
 * and createFromResources copy the font data to a temporary file, load a Typeface from that file
 * and delete the file afterwards. findBestFont picks the closest font for a requested style, and
 * loading a font family or a set of font infos is left to subclasses.
 */
package app.ads.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import app.font.FontInfoStyleExtractor
import app.model.Note
import app.ui.accent.LocalAccentColors
import app.widget.ItemListScaffold
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

abstract class NotesScreen {
    private val cache = ConcurrentHashMap<Any, Any>()

    companion object {
        @JvmStatic
        @Composable
        fun NotesList(
            notes: List<Any>,
            onNoteClick: (Any) -> Unit,
            onAddNote: () -> Unit,
            onNavigate: () -> Unit,
        ) {
            // ItemListScaffold is given the list and the click handler, and the function it
            // returns is applied to the content padding; because of the unchecked cast, every
            // element of notes must be a Note, or reading it fails later rather than at the cast.
            Scaffold(
                topBar = {
                    IconButton(onClick = onNavigate) {
                        Icon(Icons.Default.Menu, contentDescription = null)
                    }
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = onAddNote) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                },
                containerColor = LocalAccentColors.current.background,
                contentColor = LocalAccentColors.current.onBackground,
            ) { padding ->
                // The notes as the list shows them (or the empty state), inside the scaffold's padding.
                @Suppress("UNCHECKED_CAST")
                ItemListScaffold(notes as List<Note>, onNoteClick)(padding)
            }
        }
    }

    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<Array<FontsContractCompat.FontInfo>>,
        style: Int,
    ): Typeface? {
        // The base implementation always throws, so a Typeface can only come from an override.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromInputStream(context: Context, input: InputStream): Typeface? {
        // Without a temporary file, null is returned before anything is copied.
        val tempFile = FontUtils.getTempFile(context) ?: return null
        return try {
            // A failed copy returns null, and the finally block still runs, so the temporary file
            // is removed on this path too.
            if (!FontUtils.copyStreamToFile(tempFile, input)) {
                return null
            }
            // The font is loaded before the finally block deletes the file; a RuntimeException
            // from loading becomes null.
            Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    open fun createFromResources(context: Context, cookie: Resources, resourceId: Int, family: String?, style: Int): Typeface? {
        val tempFile = FontUtils.getTempFile(context) ?: return null
        return try {
            if (!FontUtils.copyResourceToFile(tempFile, cookie, resourceId)) {
                return null
            }
            Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    open fun findBestFont(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        val extractor = FontInfoStyleExtractor(1)
        // Bit 1 of style selects bold (weight 700, otherwise 400) and bit 2 selects italic, so
        // style 3 asks for bold italic.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0

        // Lowest score wins: weight distance counts double, an italic mismatch adds one
        var bestFont: FontsContractCompat.FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // For style 3, a weight-600 italic font scores 200 while a weight-700 upright font
            // scores 1, so weight outranks slant.
            val score = abs(extractor.getWeight(font) - weight) * 2 + if (extractor.isItalic(font) == italic) 0 else 1
            // The strict comparison keeps the first of several fonts with equal scores; an empty
            // array leaves bestFont null, and null is returned.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }

        return bestFont
    }

    abstract fun createFromFontFamily(
        context: Context,
        fontFamily: FontResourcesParserCompat.FontFamilyFilesResourceEntry,
        cookie: Resources,
        style: Int,
    ): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface?
}
