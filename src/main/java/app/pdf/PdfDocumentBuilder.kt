/*
 * Renders a note into an A4 PdfDocument and writes it to the app's cache. Set the content and
 * colour fields first, then call build; its callback receives the file, which share can send. Text
 * is wrapped with StaticLayout and drawn line by line, and a new page starts when a line would
 * cross the bottom margin. Each image then gets its own page.
 */
package app.pdf

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.model.Media
import app.model.NoteTask
import app.notes.voyager.CallbackDispatcher
import app.richtext.ContentMapper
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a note as an A4 PDF (title, text or tasks, then one image per page) into the cache
 * folder and shares it.
 */
class PdfDocumentBuilder(val activity: Activity) {
    val host: Activity get() = activity
    var title: String = ""
    var text: String = ""
    var tasks: List<NoteTask> = emptyList()
    var images: List<Media> = emptyList()
    /**
     * Both colours go through Color.parseColor, so they must be strings such as "#RRGGBB".
     * toHexColor produces that form.
     */
    var background: String = "#FFFFFF"
    var foreground: String = "#000000"

    /** Builds the file and hands it to [onResult]. */
    fun build(onResult: (File) -> Unit) {
        val document = PdfDocument()
        // 595 by 842 points is A4 at 72 points per inch, with a 40-point margin on every side.
        val width = 595
        val height = 842
        val margin = 40
        val background = Paint().apply { color = android.graphics.Color.parseColor(this@PdfDocumentBuilder.background) }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.parseColor(foreground)
            textSize = 14f
        }
        val titlePaint = TextPaint(textPaint).apply { textSize = 22f; isFakeBoldText = true }
        // A non-empty task list replaces the text, and each task becomes one line.
        val body = if (tasks.isNotEmpty()) tasks.joinToString("\n") { ContentMapper(2)(it) as String } else text
        val pieces = listOf(title to titlePaint, body to textPaint).filter { it.first.isNotEmpty() }
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(width, height, pageNumber).create())
        page.canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), background)
        var y = margin.toFloat()
        for ((content, paint) in pieces) {
            val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width - 2 * margin)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
            for (line in 0 until layout.lineCount) {
                val lineHeight = (layout.getLineBottom(line) - layout.getLineTop(line)).toFloat()
                // With y at 790 and a 20-point line, 810 exceeds 842 - 40 = 802, so the line moves
                // to the top of a new page.
                if (y + lineHeight > height - margin) {
                    document.finishPage(page)
                    page = document.startPage(PdfDocument.PageInfo.Builder(width, height, ++pageNumber).create())
                    page.canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), background)
                    y = margin.toFloat()
                }
                val start = layout.getLineStart(line)
                val end = layout.getLineEnd(line)
                // Line ascent is negative, so y minus the ascent puts the line's top at y and its
                // baseline below it.
                page.canvas.drawText(content, start, end, margin.toFloat(), y - layout.getLineAscent(line), paint)
                y += lineHeight
            }
            y += 16f
        }
        // The text page is finished even when the title and body are empty, so the document always
        // has at least one page.
        document.finishPage(page)
        for (image in images) {
            val bitmap = BitmapFactory.decodeFile(image.path) ?: continue
            page = document.startPage(PdfDocument.PageInfo.Builder(width, height, ++pageNumber).create())
            page.canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), background)
            // Fits the image inside the margins. A 1030 by 500 bitmap scales by min(515/1030,
            // 762/500) = 0.5 to 515 by 250, placed at left 40 and top 296.
            val scale = minOf((width - 2f * margin) / bitmap.width, (height - 2f * margin) / bitmap.height)
            val left = (width - bitmap.width * scale) / 2
            val top = (height - bitmap.height * scale) / 2
            page.canvas.drawBitmap(bitmap, null, android.graphics.RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), null)
            document.finishPage(page)
        }
        val dir = File(activity.cacheDir, "pdf").apply { mkdirs() }
        // Keeps only letters, digits, spaces, underscores and hyphens, so "Shop: list!" becomes
        // "Shop list". A title with none of these gives note.pdf, and a repeated name overwrites
        // the earlier file.
        val name = title.replace(Regex("[^A-Za-z0-9 _-]"), "").trim().ifEmpty { "note" }
        val file = File(dir, "$name.pdf")
        try {
            FileOutputStream(file).use { document.writeTo(it) }
        } finally {
            document.close()
        }
        onResult(file)
    }

    /** Shares the built file as a PDF. */
    fun share(file: File) {
        CallbackDispatcher(29, this).invoke(file)
    }

    companion object {
        /** An ARGB colour as "#RRGGBB", e.g. 0xFF102030 gives "#102030". */
        @JvmStatic
        fun toHexColor(color: Long): String = String.format("#%06X", color and 0xFFFFFF)
    }
}
