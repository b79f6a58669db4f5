/*
 * Wraps a map and passes equality, hashing and printing to it. The map is held by reference, so
 * later changes to it also change these results.
 */
package app.keys

import java.util.LinkedHashMap

class MapHolder(map: LinkedHashMap<*, *>) {
    val map: Map<*, *> = map

    override fun equals(other: Any?): Boolean {
        return other is MapHolder && map == other.map
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return map.toString()
    }
}
