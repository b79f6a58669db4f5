@file:Suppress("PackageDirectoryMismatch")

package app.scanlog.info

/** Scan info builder (ML Kit logging stand-in) */
typealias ScanInfoBuilder = com.google.mlkit.vision.documentscanner.internal.ScanInfoBuilder
