@file:Suppress("PackageDirectoryMismatch")

package app.text

import com.mohamedrejeb.ksoup.entities.KsoupEntities

/** Text of HTML read into the editor (the parser's text callback, CallbackDispatcher kind 0). */
object TextFormatter {
    /** Decodes HTML character references: "&amp;lt;" becomes "<". */
    val converter = Converter

    object Converter {
        fun convert(text: String): String = KsoupEntities.decodeHtml(text)
    }
}
