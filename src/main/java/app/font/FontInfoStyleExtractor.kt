package app.font

import androidx.core.provider.FontsContractCompat

/** Reads the style of a font file entry for best-match scoring (kind 1: a FontsContractCompat.FontInfo). */
class FontInfoStyleExtractor(val kind: Int) {
    fun getWeight(font: FontsContractCompat.FontInfo): Int = font.weight

    fun isItalic(font: FontsContractCompat.FontInfo): Boolean = font.isItalic
}
