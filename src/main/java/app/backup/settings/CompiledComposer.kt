package app.backup.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * The Composer as the compiled-form SyncSettingsScreen calls it, by the compiled names of its
 * members; [composer] is passed on to the composables it calls.
 */
@OptIn(InternalComposeApi::class)
class CompiledComposer(@JvmField val composer: Composer) {
    fun U(key: Int) = composer.startReplaceGroup(key)
    @Suppress("DEPRECATION")
    fun V(key: Int) = composer.startReplaceableGroup(key)
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun H(): Any? = composer.rememberedValue()
    fun f0(value: Any?) = composer.updateRememberedValue(value)
    fun i(value: Any?): Boolean = composer.changedInstance(value)
    fun g(value: Any?): Boolean = composer.changed(value)
    fun <T> k(local: CompositionLocal<T>): T = composer.consume(local)
}
