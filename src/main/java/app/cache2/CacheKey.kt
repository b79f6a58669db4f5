/*
 * Cache key whose equality and hash combine the key string with the extras map, so separately
 * built keys with equal contents match in hash-based lookups.
 */
package app.cache2

import util.toImmutableMap

internal class CacheKey(
    val key: String,
    extras: Map<String, Any?>
) {
    val extras: Map<String, Any?> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
