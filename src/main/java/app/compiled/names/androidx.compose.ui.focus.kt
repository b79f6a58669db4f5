// Compiled (R8) names in package androidx.compose.ui.focus, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.ui.focus

/** FocusRequesterModifierKt: a(modifier, requester) = focusRequester */
typealias g_2 = app.compiled.names.CompiledFocusRequester
