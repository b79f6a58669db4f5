@file:OptIn(InternalComposeApi::class)

package app.compiled

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color

// The app's composables in compiled form take the Composer as a parameter and call its members by
// their compiled (shortened) names. Each name below points at the real Composer member, so those
// lines compile as they stand. Kotlin cannot pass a Composer to a composable, so `call` invokes
// one as compiled code does, and `set` is Updater.set (whose constructor is internal).

fun Composer.W(key: Int) = startRestartGroup(key)
fun Composer.U(key: Int) = startReplaceGroup(key)
@Suppress("DEPRECATION")
fun Composer.V(key: Int) = startReplaceableGroup(key)
fun Composer.R(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.H(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun Composer.x(): Boolean = skipping
fun Composer.N() = skipToGroupEnd()
fun Composer.P() = startDefaults()
fun Composer.w(): Boolean = defaultsInvalid
fun Composer.q() = endDefaults()
/** shouldExecute of later runtimes; on this runtime a group runs when its parameters changed or it cannot skip. */
fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.f(value: Color): Boolean = changed(value.value.toLong())
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.S() = startNode()
fun Composer.Y() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun <V, T> Composer.c(value: V, block: T.(V) -> Unit) = apply(value, block)
/** `local.c(value)` = `local provides value`. */
fun <T> ProvidableCompositionLocal<T>.c(value: T): ProvidedValue<T> = provides(value)
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.a_3: Applier<*> get() = applier

/** `l.a.a` where Composer is imported as `l`: its companion (`a`), then the companion's Empty (`a`). */
val Composer.Companion.a: ComposerCompanion get() = ComposerCompanion
object ComposerCompanion { @JvmField val a: Any = Composer.Empty }

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

/** Calls the composable [content] with this Composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** rememberComposableLambda(key, tracked = true, block) called with this composer (`k0.h_2.c(key, block, composer)`). */
fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composer.call { rememberComposableLambda(key, true, block) }

/** Updater.set: applies [value] to the current node through [block] when it is new or changed. */
fun Composer.set(block: (Any?, Any?) -> Unit, value: Any?) {
    if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
    }
}

/** c0.V1_2 (import it under that name): `a(block, composer, value)` is Updater.set(composer, value, block). */
object CompiledUpdater {
    @JvmStatic fun a(block: (Any?, Any?) -> Unit, composer: Composer, value: Any?) = composer.set(block, value)
}

/**
 * m2.G_2 (import it under that name): `s(hash, composer, hash, block)` stores the composite key hash
 * in the slot and applies it to the node, as compiled code does when the hash is new or changed.
 */
object CompiledKeyHash {
    @JvmStatic fun s(hash: Int, composer: Composer, value: Int, block: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}

/** A ComposableLambda typed as the slot it fills (a checked cast to a one-parameter composable sees only its two-argument form and fails). */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.typed(): T = this as T

/** composableLambdaInstance typed as the slot it fills (a lazy item's content, say). */
@Suppress("UNCHECKED_CAST")
fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: Any): T =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block) as T

/** LayoutCoordinates by compiled names: `H(offset)` = localToWindow, `l()` = size. */
fun androidx.compose.ui.layout.LayoutCoordinates.H(offset: androidx.compose.ui.geometry.Offset) = localToWindow(offset)
fun androidx.compose.ui.layout.LayoutCoordinates.l() = size

/**
 * WindowInsetsControllerCompat's implementation (`controller.a`) by compiled names: `b()` shows the
 * system bars, `e()` lets a swipe bring hidden bars back for a while, `f(types)` hides those bars.
 */
val androidx.core.view.WindowInsetsControllerCompat.a: CompiledInsetsController get() = CompiledInsetsController(this)
class CompiledInsetsController(val controller: androidx.core.view.WindowInsetsControllerCompat) {
    fun b() = controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    fun e() { controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }
    fun f(types: Int) = controller.hide(types)
}

/** HapticFeedback by its compiled name: `a(type)` = performHapticFeedback (type 9 is TextHandleMove). */
fun androidx.compose.ui.hapticfeedback.HapticFeedback.a(type: Int) =
    performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType(type))

/**
 * The drawing canvas's brush and context by compiled names (CallbackDispatcher kind 1): a_3 the
 * stamp shape, b(x) the stamp spacing, e the stamp angle, f the angle jitter, g the eraser flag, h
 * the size in pixels; the context's e is the brush and f its colour.
 */
var com.raed.rasmview.brushtool.BrushConfig.a_3: com.raed.rasmview.brushtool.StampShape
    get() = stampShape
    set(value) { stampShape = value }
fun com.raed.rasmview.brushtool.BrushConfig.b(spacing: Float) { this.spacing = spacing }
var com.raed.rasmview.brushtool.BrushConfig.e: Int
    get() = angle
    set(value) { angle = value }
var com.raed.rasmview.brushtool.BrushConfig.f: Float
    get() = angleJitter
    set(value) { angleJitter = value }
var com.raed.rasmview.brushtool.BrushConfig.g: Boolean
    get() = isEraser
    set(value) { isEraser = value }
var com.raed.rasmview.brushtool.BrushConfig.h: Float
    get() = size
    set(value) { size = value }
var com.raed.rasmview.RasmContext.e: com.raed.rasmview.brushtool.BrushConfig
    get() = brushConfig
    set(value) { brushConfig = value }
var com.raed.rasmview.RasmContext.f: Int
    get() = brushColor
    set(value) { brushColor = value }

// The same members under the readable-looking names other compiled files spell (composition.UiComposerImpl).
fun Composer.skipping(): Boolean = skipping
fun Composer.endGroup(isNode: Boolean) = p(isNode)
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
/** `UiComposer.Defaults.EMPTY` = Composer.Empty */
val Composer.Companion.Defaults: ComposerDefaults get() = ComposerDefaults
object ComposerDefaults { @JvmField val EMPTY: Any = Composer.Empty }
