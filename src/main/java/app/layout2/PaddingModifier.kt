/*
 * Padding on six sides, each a PaddingDimension, used as an m_2. Equality and hashCode cover all
 * six fields, so left and start are distinct: 8 dp on left is not equal to 8 dp on start. The hash
 * folds the fields in declaration order with a multiplier of 31.
 */
package app.layout2

import k2.m_2

/**
 * Only left and right have defaults; start, top, end and bottom must be given, so named arguments
 * are needed to skip left.
 */
class PaddingModifier(
    val left: PaddingDimension = PaddingDimension.Default,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension = PaddingDimension.Default,
    val end: PaddingDimension,
    val bottom: PaddingDimension,
) : m_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingModifier) return false

        if (left != other.left) return false
        if (start != other.start) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (end != other.end) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingModifier(" +
            "left=$left, " +
            "start=$start, " +
            "top=$top, " +
            "right=$right, " +
            "end=$end, " +
            "bottom=$bottom" +
            ")"
    }
}
