/*
 * Wraps a Composer so that Java code written against the short compiled member names can call it.
 * Each method forwards to the real Composer member, or to the extension of the same name in
 * ComposerNames.kt. The wrapper holds only the composer and the applier it reads once at
 * construction. Callers must still keep the composer's group order, ending every group they start.
 */
@file:OptIn(InternalComposeApi::class)

package app.compiled

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The Composer as compiled-form Java composables call it, by the compiled names of its members
 * (see ComposerNames.kt for Kotlin); [composer] is what they pass on to the composables they call.
 */
class CompiledComposer(@JvmField val composer: Composer) {
    @JvmField val a_3: Applier<*> = composer.applier

    /**
     * Returns the composer itself so the caller can keep composing with it; r must close the
     * group.
     */
    fun W(key: Int): Composer = composer.startRestartGroup(key)
    fun U(key: Int) = composer.startReplaceGroup(key)
    @Suppress("DEPRECATION")
    fun V(key: Int) = composer.startReplaceableGroup(key)
    fun R(key: Int, dataKey: Any?) = composer.startMovableGroup(key, dataKey)
    /**
     * Goes through the extension: true ends a node, false ends a replace group.
     */
    fun p(isNode: Boolean) = composer.p(isNode)
    fun r(): ScopeUpdateScope? = composer.endRestartGroup()
    fun H(): Any? = composer.rememberedValue()
    fun f0(value: Any?) = composer.updateRememberedValue(value)
    fun x(): Boolean = composer.skipping
    fun N() = composer.skipToGroupEnd()
    fun P() = composer.startDefaults()
    fun w(): Boolean = composer.defaultsInvalid
    fun q() = composer.endDefaults()
    /**
     * The flags are ignored: the result is true when the parameters changed or the composer is not
     * skipping.
     */
    fun K(flags: Int, parametersChanged: Boolean): Boolean = composer.K(flags, parametersChanged)
    /**
     * g compares by equality, while i checks instance identity.
     */
    fun g(value: Any?): Boolean = composer.changed(value)
    fun e(value: Int): Boolean = composer.changed(value)
    fun f(value: Long): Boolean = composer.changed(value)
    fun h(value: Boolean): Boolean = composer.changed(value)
    fun d(value: Float): Boolean = composer.changed(value)
    fun i(value: Any?): Boolean = composer.changedInstance(value)
    fun <T> k(local: CompositionLocal<T>): T = composer.consume(local)
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun S() = composer.startNode()
    fun Y() = composer.startReusableNode()
    fun <T> l(factory: () -> T) = composer.createNode(factory)
    fun i0() = composer.useNode()
    /** inserting */
    fun O(): Boolean = composer.inserting
    /** compoundKeyHash */
    fun keyHash(): Int = composer.compoundKeyHash
}
