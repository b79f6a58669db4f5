/*
 * Keeps results in a Compose state map keyed by string; storing under an existing key replaces the
 * old result.
 */
package app.notes.voyager

import androidx.compose.runtime.mutableStateMapOf
import cafe.adriel.voyager.navigator.Navigator

class ResultStore(navigator: Navigator) {
    val results = mutableStateMapOf<String, Any?>()

    fun storeResult(result: Any?, key: String) {
        results.put(key, result)
    }
}
