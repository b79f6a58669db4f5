/*
 * A padding amount made of a dp number plus a list of resource ids. plus adds the dp values and
 * concatenates the lists in order, so 4 dp with [r1] plus 8 dp with [r2] gives 12 dp with [r1,
 * r2]. Two instances are equal when h_2.a holds for their dp values and their lists are equal.
 */
package app.layout2

import app.units.h_2

class PaddingDimension(val dp: Float = 0f, val resourceIds: List<Any> = emptyList()) {
    operator fun plus(other: PaddingDimension): PaddingDimension {
        return PaddingDimension(
            dp = dp + other.dp,
            resourceIds = resourceIds + other.resourceIds
        )
    }

    companion object {
        /**
         * Default is 0 dp with no ids, so adding it to another value returns an equal value.
         */
        val Default = PaddingDimension()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingDimension) return false

        if (!h_2.a(dp, other.dp)) return false
        if (resourceIds != other.resourceIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dp.hashCode()
        result = 31 * result + resourceIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingDimension(" +
            "dp=$dp, " +
            "resourceIds=$resourceIds" +
            ")"
    }
}
