// Fake names in package app.notes.ui, pointed at the app's members.
@file:Suppress("PackageDirectoryMismatch")

package app.notes.ui

/** The banner view attach coroutine (viewAttachCoroutine) as a launchable block */
fun ViewAttachCoroutine(
    controller: app.notes.host.ViewHostController,
    handle: app.notes.voyager.ActivityHandle?,
    container: android.widget.FrameLayout,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewAttachCoroutine(controller, handle, container) }

/** The item a list event is about */
typealias ListEvent = Any
