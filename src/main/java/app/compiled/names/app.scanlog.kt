// Fake names in packages app.scanlog.* (ML Kit scan event logging), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.scanlog

/** Scan event builder */
typealias LogEventBuilder = com.google.mlkit.vision.documentscanner.internal.LogEventBuilder
