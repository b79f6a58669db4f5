package app.ui.accent;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Opaque ARGB constants, each with alpha byte 0xFF, converted once by ColorKt.Color at class load.
 * ButtonColorFactory reads swatch01 and swatch28 through swatch37, so editing those changes every
 * button scheme.
 */
public abstract class ColorPalette {

	/**
	 * Default normal background for both filled and outlined buttons.
	 */
	public static final long swatch01 = ColorKt.Color(0xFFFFAE00L);

	public static final long swatch02 = ColorKt.Color(0xFFFFF4DCL);

	public static final long swatch03 = ColorKt.Color(0xFF241F10L);

	public static final long swatch04 = ColorKt.Color(0xFFFF862FL);

	public static final long swatch05 = ColorKt.Color(0xFFFFE4CEL);

	public static final long swatch06 = ColorKt.Color(0xFF753A1DL);

	public static final long swatch07 = ColorKt.Color(0xFF6D330EL);

	public static final long swatch08 = ColorKt.Color(0xFFFAF7F4L);

	public static final long swatch09 = ColorKt.Color(0xFF3A1A07L);

	public static final long swatch10 = ColorKt.Color(0xFF7D29E9L);

	public static final long swatch11 = ColorKt.Color(0xFFF9F4FEL);

	public static final long swatch12 = ColorKt.Color(0xFF3F136FL);

	public static final long swatch13 = ColorKt.Color(0xFF007DA5L);

	public static final long swatch14 = ColorKt.Color(0xFFE5FEFFL);

	public static final long swatch15 = ColorKt.Color(0xFF003744L);

	public static final long swatch16 = ColorKt.Color(0xFF1E78FFL);

	public static final long swatch17 = ColorKt.Color(0xFFF3F8FFL);

	public static final long swatch18 = ColorKt.Color(0xFF172236L);

	public static final long swatch19 = ColorKt.Color(0xFFFF5252L);

	public static final long swatch20 = ColorKt.Color(0xFFFFEBEFL);

	public static final long swatch21 = ColorKt.Color(0xFF461D1DL);

	public static final long swatch22 = ColorKt.Color(0xFF2AAA2FL);

	public static final long swatch23 = ColorKt.Color(0xFFD6F4DCL);

	public static final long swatch24 = ColorKt.Color(0xFF1B3F1EL);

	public static final long swatch25 = ColorKt.Color(0xFFE929DCL);

	public static final long swatch26 = ColorKt.Color(0xFFFFE5FDL);

	public static final long swatch27 = ColorKt.Color(0xFF351530L);

	/**
	 * White
	 */
	public static final long swatch28 = ColorKt.Color(0xFFFFFFFFL);

	/**
	 * Black
	 */
	public static final long swatch29 = ColorKt.Color(0xFF000000L);

	public static final long swatch30 = ColorKt.Color(0xFF1B1B1BL);

	public static final long swatch31 = ColorKt.Color(0xFF414141L);

	public static final long swatch32 = ColorKt.Color(0xFF3E3E3EL);

	public static final long swatch33 = ColorKt.Color(0xFF858585L);

	/**
	 * Same ARGB value as swatch17. Outlined schemes read this one, so editing swatch17 alone
	 * leaves them unchanged.
	 */
	public static final long swatch34 = ColorKt.Color(0xFFF3F8FFL);

	public static final long swatch35 = ColorKt.Color(0xFFE6E6E6L);

	public static final long swatch36 = ColorKt.Color(0xFFFAFAFAL);

	public static final long swatch37 = ColorKt.Color(0xFFFF3030L);
	
}
