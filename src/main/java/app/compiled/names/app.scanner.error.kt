// Fake names in package app.scanner.error (ML Kit), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.scanner.error

/** MlKitException(message, UNAVAILABLE) */
fun ScannerException(message: String) =
    com.google.mlkit.vision.documentscanner.MlKitException(message, com.google.mlkit.vision.documentscanner.MlKitException.UNAVAILABLE)
