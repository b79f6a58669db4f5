/*
 * Records one registered screen effect, its registration position and an optional cleanup
 * callback.
 */
package app.notes.voyager

internal data class LifecycleEffectOnceScope(
    val uniqueKey: String,
    val registerOrderIndex: Int,
) {
    var onDispose: (() -> Unit)? = null
}
