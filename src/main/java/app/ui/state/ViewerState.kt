package app.ui.state

/** What the image viewer shows: still loading, or the note's images (app.imageviewer.Success). */
interface ViewerState
