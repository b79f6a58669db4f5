package app.ui.state

/** A screen shown edge to edge (the image viewer): the activity leaves the system bars to it. */
interface ImmersiveScreen {
    fun isImmersive(): Boolean
}
