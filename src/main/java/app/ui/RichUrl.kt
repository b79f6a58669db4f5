package app.ui

/**
 * Title and link pair; equality and copies come from the data class.
 */
data class RichUrl(val title: String, val url: String)
