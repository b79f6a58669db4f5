// Fake names in package app.scanner.api (ML Kit document scanner), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.scanner.api

/** The scanner module's features (DOCUMENT_SCAN) */
typealias ScannerFeatures = com.google.mlkit.vision.documentscanner.internal.DocumentScanFeatures
/** The module availability listener (INSTANCE) */
typealias ScannerInitListener = com.google.mlkit.vision.documentscanner.internal.ScannerInitListener
/** The scanner module as an OptionalModuleApi */
typealias ScannerModuleApi = com.google.mlkit.vision.documentscanner.internal.DocumentScannerModuleApi
