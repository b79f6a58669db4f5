@file:Suppress("PackageDirectoryMismatch")

package app.scanlog.event

/** Scan event (ML Kit logging stand-in) */
typealias LogEvent = com.google.mlkit.vision.documentscanner.internal.LogEvent
