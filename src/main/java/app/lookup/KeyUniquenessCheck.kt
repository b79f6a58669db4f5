/*
 * Runs as a disposable effect that adds a key and its entry to a KeyTable. Any default stored
 * under the same key is removed first.
 */
package app.lookup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class KeyUniquenessCheck(
    private val key: Any,
    private val value: KeyTable.Entry,
    private val owner: KeyTable,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A key already in the table throws IllegalArgumentException, so each key may be added
        // only once while it is registered.
        require(key !in owner.keys) { "Key $key was used multiple times " }
        owner.defaults.remove(key)
        owner.keys[key] = value
        // The returned KeyRegistration holds the same key, entry and table as this check.
        return KeyRegistration(key, value, owner)
    }
}
