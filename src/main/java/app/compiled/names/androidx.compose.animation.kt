// Compiled (R8) and fake names in package androidx.compose.animation (Compose animation), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.animation

/** EnterExitTransitionKt: g = scaleIn, e = fadeIn, h = scaleOut, f = fadeOut (spec, value, defaults mask) */
typealias v_2 = app.compiled.names.CompiledEnterExit
/** ContentTransform(enter, exit) */
typealias u_2 = ContentTransform
/** AnimatedContentKt (b = the SizeTransform class the transition reads) */
typealias m_2 = app.compiled.names.CompiledAnimatedContent
/** EnterTransition (a.. = its companion's None via `a`) */
typealias d0_2 = EnterTransition
/** ExitTransition */
typealias f0_2 = ExitTransition
