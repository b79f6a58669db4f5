// Compiled (R8) names in package androidx.compose.foundation, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.foundation

/** BackgroundKt: a(modifier, color, shape) = background */
typealias d_2 = app.compiled.names.CompiledBackground
/** ClickableKt: b/c = clickable */
typealias k = app.compiled.names.CompiledClickable
