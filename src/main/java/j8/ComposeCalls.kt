@file:OptIn(InternalComposeApi::class)

package j8

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The theme picker's composables are in compiled form: they take the Composer as a parameter and
// emit their groups and nodes themselves, calling the Composer by the short names below (the
// compiled names of its members). Kotlin cannot pass a Composer to a composable, nor make an
// Updater (its constructor is internal); call and set re-express those calls.

internal fun Composer.W(key: Int) = startRestartGroup(key)
internal fun Composer.U(key: Int) = startReplaceGroup(key)
internal fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
internal fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
internal fun Composer.H(): Any? = rememberedValue()
internal fun Composer.f0(value: Any?) = updateRememberedValue(value)
internal fun Composer.x(): Boolean = skipping
internal fun Composer.N() = skipToGroupEnd()
internal fun Composer.g(value: Any?): Boolean = changed(value)
internal fun Composer.h(value: Boolean): Boolean = changed(value)
internal fun Composer.i(value: Any?): Boolean = changedInstance(value)
internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.Y() = startReusableNode()
internal fun Composer.l(factory: () -> Any?) = createNode(factory)
internal fun Composer.i0() = useNode()
internal val Composer.O: Boolean get() = inserting
internal val Composer.P: Int get() = compoundKeyHash
internal val Composer.a_3: Applier<*> get() = applier

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope). */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

/** Calls the composable [content] with this Composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** Updater.set: applies [value] to the current node through [block] when it is new or changed. */
internal fun Composer.set(block: (Any?, Any?) -> Unit, value: Any?) {
    if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
    }
}
