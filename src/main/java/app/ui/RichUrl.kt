package app.ui

/**
 * Title and link pair; equality and copies come from the data class.
 */
data class RichUrl(val title: String, val url: String)

/** A link as the dialogs and their actions name it (its text is the address). */
typealias UiMessage = RichUrl
