// Fake names in package app.controls, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.controls

/** The recorder the lifecycle observer pauses */
typealias LifecycleController = app.audio.AudioRecorder
/** A selection callback (onSelected() = invoke) */
typealias SelectionHandler = () -> Unit

fun SelectionHandler.onSelected() = invoke()
