package app.callbacks

/** HTML read into the editor: elements whose text is not document text. */
object HtmlTags {
    val skippedTags = setOf("head", "meta", "title", "style", "script", "noscript", "link", "base", "template")
}
