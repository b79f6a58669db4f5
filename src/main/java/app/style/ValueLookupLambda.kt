/*
 * Function object that passes the owner's current offset to its source for lookup. It returns null
 * while the offset state holds the unset sentinel or an invalid packed value.
 */
package app.style

import app.geometry.Offset

internal class ValueLookupLambda(val owner: LookupOwner) : () -> Any? {
    override fun invoke(): Any? {
        val o = owner
        val p = o.offsetState.value as Offset
        // the sentinel packed value marks an unset offset
        return if (p.packedValue == 9205357640488583168L || Offset.isInvalid(p.packedValue)) {
            null
        } else {
            o.source.lookup((o.offsetState.value as Offset).packedValue)
        }
    }
}
