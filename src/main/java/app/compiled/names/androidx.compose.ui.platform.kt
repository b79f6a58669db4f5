// Compiled names in package androidx.compose.ui.platform, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.ui.platform

/** AndroidCompositionLocals_androidKt (its locals by compiled field name: b_4 LocalContext) */
typealias AndroidCompositionLocals_androidKt = app.compiled.names.CompiledAndroidLocals
