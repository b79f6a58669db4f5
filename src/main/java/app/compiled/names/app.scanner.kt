// Fake names in package app.scanner (ML Kit document scanner), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.scanner

/** GmsDocumentScannerImpl: the scanner client */
typealias DocumentScanner = com.google.mlkit.vision.documentscanner.GmsDocumentScanner
/** The scanner's callbacks binder */
typealias ScannerCallbacks = com.google.mlkit.vision.documentscanner.internal.DocumentScannerCallbacks
