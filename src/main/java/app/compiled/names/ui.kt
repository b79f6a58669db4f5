// Fake names in package ui, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package ui

/** The drawing tools sheet's open flag */
typealias SwipeableState = app.mail.ToggleState
/** Voyager Screen, its Content under the compiled form RenderContent(changed, composer) */
interface ContentScreen : cafe.adriel.voyager.core.screen.Screen {
    fun RenderContent(changed: Int, composer: androidx.compose.runtime.Composer)
    @androidx.compose.runtime.Composable
    override fun Content() = RenderContent(0, androidx.compose.runtime.currentComposer)
}
