// Compiled (R8) names of Compose runtime classes that code in compiled form spells in package c0,
// pointed at the real classes, so those lines stand as written.
@file:Suppress("PackageDirectoryMismatch")

package c0

/** Composer */
typealias l = androidx.compose.runtime.Composer
/** ComposerImpl (the code only calls Composer members on it) */
typealias m_2 = androidx.compose.runtime.Composer
/** Applier */
typealias d_2<N> = androidx.compose.runtime.Applier<N>
/** Updater: a(block, composer, value) = Updater.set */
typealias V1_2 = app.compiled.CompiledUpdater
/** ComposablesKt: a() = invalidApplier */
typealias i_2 = app.compiled.names.CompiledComposables
/** MutableState */
typealias t0_2<T> = androidx.compose.runtime.MutableState<T>
/** EffectsKt: e(block, composer, key) = LaunchedEffect(key, block) */
typealias W_2 = app.compiled.names.CompiledEffects
