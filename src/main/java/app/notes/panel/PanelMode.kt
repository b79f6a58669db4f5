package app.notes.panel

/** Which panel the note screen shows under the text: the toolbar, or none ([HiddenPanel]). */
sealed interface PanelMode {
    /** The editor toolbar (the default). */
    data object TOOLBAR : PanelMode
}

/** No panel under the text. */
data object HiddenPanel : PanelMode
