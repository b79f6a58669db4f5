// Fake names in package composition (Compose runtime), pointed at the real types.
@file:Suppress("PackageDirectoryMismatch")

package composition

/** MutableState */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
/** Composer */
typealias UiComposer = androidx.compose.runtime.Composer
/** ComposerImpl (only Composer members are called on it) */
typealias UiComposerImpl = androidx.compose.runtime.Composer
/** CompositionLocalMap */
typealias LocalsMap = androidx.compose.runtime.CompositionLocalMap
/** Applier */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
/** Updater: set(block, composer, value) = Updater.set */
object NodeUpdater { fun set(block: (Any?, Any?) -> Unit, composer: UiComposer, value: Any?) = app.compiled.CompiledUpdater.a(block, composer, value) }
/** ComposablesKt: invalidApplier() */
object ComposeErrors { fun invalidApplier(): Nothing = app.compiled.names.CompiledComposables.a() }
