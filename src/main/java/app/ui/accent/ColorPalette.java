/*
 * Holds the fixed colors that the accent and button code draw on, each converted once at class
 * load by ColorFactory.fromArgb from a hex literal into the long form that ColorScheme and the
 * button builders take.
 */
package app.ui.accent;

import app.compiled.ColorFactory;

public abstract class ColorPalette {

	/**
	 * Default normal background for both filled and outlined buttons when bit 1 of their defaults
	 * mask is set.
	 */
	public static final long swatch01 = ColorFactory.fromArgb(0xFFFFAE00L);

	public static final long swatch02 = ColorFactory.fromArgb(0xFFFFF4DCL);

	public static final long swatch03 = ColorFactory.fromArgb(0xFF241F10L);

	public static final long swatch04 = ColorFactory.fromArgb(0xFFFF862FL);

	public static final long swatch05 = ColorFactory.fromArgb(0xFFFFE4CEL);

	public static final long swatch06 = ColorFactory.fromArgb(0xFF753A1DL);

	public static final long swatch07 = ColorFactory.fromArgb(0xFF6D330EL);

	public static final long swatch08 = ColorFactory.fromArgb(0xFFFAF7F4L);

	public static final long swatch09 = ColorFactory.fromArgb(0xFF3A1A07L);

	public static final long swatch10 = ColorFactory.fromArgb(0xFF7D29E9L);

	public static final long swatch11 = ColorFactory.fromArgb(0xFFF9F4FEL);

	public static final long swatch12 = ColorFactory.fromArgb(0xFF3F136FL);

	public static final long swatch13 = ColorFactory.fromArgb(0xFF007DA5L);

	public static final long swatch14 = ColorFactory.fromArgb(0xFFE5FEFFL);

	public static final long swatch15 = ColorFactory.fromArgb(0xFF003744L);

	public static final long swatch16 = ColorFactory.fromArgb(0xFF1E78FFL);

	public static final long swatch17 = ColorFactory.fromArgb(0xFFF3F8FFL);

	public static final long swatch18 = ColorFactory.fromArgb(0xFF172236L);

	public static final long swatch19 = ColorFactory.fromArgb(0xFFFF5252L);

	public static final long swatch20 = ColorFactory.fromArgb(0xFFFFEBEFL);

	public static final long swatch21 = ColorFactory.fromArgb(0xFF461D1DL);

	public static final long swatch22 = ColorFactory.fromArgb(0xFF2AAA2FL);

	public static final long swatch23 = ColorFactory.fromArgb(0xFFD6F4DCL);

	public static final long swatch24 = ColorFactory.fromArgb(0xFF1B3F1EL);

	public static final long swatch25 = ColorFactory.fromArgb(0xFFE929DCL);

	public static final long swatch26 = ColorFactory.fromArgb(0xFFFFE5FDL);

	public static final long swatch27 = ColorFactory.fromArgb(0xFF351530L);

	/**
	 * White
	 */
	public static final long swatch28 = ColorFactory.fromArgb(0xFFFFFFFFL);

	/**
	 * Black
	 */
	public static final long swatch29 = ColorFactory.fromArgb(0xFF000000L);

	/**
	 * In ButtonColorFactory, swatch30 and swatch31 go to filled buttons, swatch32, swatch34,
	 * swatch35 and swatch36 to outlined ones, and swatch33 and swatch37 to both, always in the
	 * fixed tail after the five caller colors.
	 */
	public static final long swatch30 = ColorFactory.fromArgb(0xFF1B1B1BL);

	public static final long swatch31 = ColorFactory.fromArgb(0xFF414141L);

	public static final long swatch32 = ColorFactory.fromArgb(0xFF3E3E3EL);

	public static final long swatch33 = ColorFactory.fromArgb(0xFF858585L);

	/**
	 * Built from the same literal as swatch17, so the two compare equal, yet they are separate
	 * constants: editing one leaves the other unchanged.
	 */
	public static final long swatch34 = ColorFactory.fromArgb(0xFFF3F8FFL);

	public static final long swatch35 = ColorFactory.fromArgb(0xFFE6E6E6L);

	public static final long swatch36 = ColorFactory.fromArgb(0xFFFAFAFAL);

	/**
	 * Takes the same position near the end of both filled and outlined schemes, followed by white.
	 */
	public static final long swatch37 = ColorFactory.fromArgb(0xFFFF3030L);
	
}
