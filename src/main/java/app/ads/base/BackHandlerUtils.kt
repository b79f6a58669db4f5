/*
 * Holds a composable that forwards its arguments, and a comparison that orders nulls first.
 */
package app.ads.base

import androidx.compose.runtime.Composable

object BackHandlerUtils {
    @Composable
    fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
        X6.a(enabled, onBack)
    }
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?) = when {
        // Two nulls count as identical and give 0; a single null sorts before any value.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}
