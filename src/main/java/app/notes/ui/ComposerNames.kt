package app.notes.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The composer calls of the compiled-form composables under the names that code gives them (the
// members of Compose's ComposerImpl, see the shared notes' names.md), on the public Composer API.

internal fun Composer.U(key: Int) = startReplaceGroup(key)
internal fun Composer.V(key: Int) = startReplaceableGroup(key)
internal fun Composer.W(key: Int): Composer = startRestartGroup(key)
internal fun Composer.R(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** Ends the current group, or the current node when [isNode]. */
internal fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
internal fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
internal fun Composer.H(): Any? = rememberedValue()
internal fun Composer.f0(value: Any?) = updateRememberedValue(value)
internal fun Composer.g(value: Any?): Boolean = changed(value)
internal fun Composer.i(value: Any?): Boolean = changedInstance(value)
internal fun Composer.e(value: Int): Boolean = changed(value)
internal fun Composer.f(value: Long): Boolean = changed(value)
internal fun Composer.h(value: Boolean): Boolean = changed(value)
internal fun Composer.d(value: Float): Boolean = changed(value)
internal fun Composer.x(): Boolean = skipping
internal fun Composer.N() = skipToGroupEnd()

/** Whether a restartable body runs: its parameters changed or the composer is not skipping. */
internal fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
internal fun Composer.P() = startDefaults()
internal fun Composer.w(): Boolean = defaultsInvalid
internal fun Composer.q() = endDefaults()

@OptIn(InternalComposeApi::class)
internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
@OptIn(InternalComposeApi::class)
internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.S() = startNode()
internal fun Composer.Y() = startReusableNode()
internal fun <T> Composer.l(factory: () -> T) = createNode(factory)
internal fun Composer.i0() = useNode()

internal val Composer.O: Boolean get() = inserting
@OptIn(InternalComposeApi::class)
internal val Composer.P: Int get() = compoundKeyHash
internal val Composer.a_3: Applier<*> get() = applier

/** The restart block of a recompose scope (RecomposeScopeImpl.block). */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)
