package app.lookup

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds a static composition local whose default value is null. It also builds LocalProviderImpl
 * instances from a map and a fallback function.
 */
object LocalStore {

    private object NullProvider : () -> Any? {
        override fun invoke(): Any? = null
    }

    val defaultLocal = staticCompositionLocalOf(NullProvider)

    /**
     * The fallback function receives the key and supplies a value for it.
     */
    fun create(map: Map<Any, Any?>, defaultProvider: (Any) -> Any?): LocalProvider =
        LocalProviderImpl(map, defaultProvider)
}
