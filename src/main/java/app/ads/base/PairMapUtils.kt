/*
 * Wraps a mutable map built from the pairs' a and b fields.
 */
package app.ads.base

import app.keys.d_2
import app.keys.f_2

object PairMapUtils {
    fun createMap(vararg pairs: d_2<out Any>): f_2 {
        val params = pairs.map { it.a to it.b }
        // A later pair with a duplicate key overwrites an earlier one.
        return f_2(mutableMapOf(*params.toTypedArray()))
    }
}
