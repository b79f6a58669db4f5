@file:Suppress("PackageDirectoryMismatch")

package app.notes.actions

/** The scan result action (DispatchLambda kind 10: launch the scan IntentSender) */
typealias ScanResultAction = app.notes.voyager.DispatchLambda
