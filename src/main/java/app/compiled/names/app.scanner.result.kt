// Fake names in package app.scanner.result (ML Kit), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.scanner.result

/** OnSuccessListener handing the result to a function */
typealias SuccessCallback<T> = com.google.mlkit.vision.documentscanner.internal.SuccessCallback<T>
