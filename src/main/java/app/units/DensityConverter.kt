/*
 * Implements Density using fixed density and font scale values, and passes sp/px conversion to a
 * FontSizeConverter. Values in sp travel as packed longs that carry both a unit type and a number.
 * toPx checks the unit type and converts the number; toSp converts and then packs the result as
 * sp. Equality and hashing cover all three fields.
 */
package app.units

import app.fontscale.FontSizeConverter

internal class DensityConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontSizeConverter
) : Density {

    override fun toPx(sp: Long): Float {
        // 4294967296L is the unit type of sp in a packed value
        check(isSameUnitType(unitTypeOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.toPx(unitValueOf(sp))
    }

    /**
     * The converter's result is packed with the sp unit type, so passing it to toPx passes that
     * check.
     */
    override fun toSp(px: Float): Long = packUnit(converter.toSp(px), 4294967296L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DensityConverter) return false

        // Float.compareTo uses a total order, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier over the same three fields that equals compares.
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
