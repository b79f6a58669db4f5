/*
 * Builds button color schemes in two families, filled and outlined. Callers supply five colors for
 * the normal and disabled states, and each family appends its own thirteen fixed palette colors to
 * make the eighteen values a ColorScheme takes. The Default variants replace chosen slots with
 * palette defaults, picked by bits in a mask, and then hand off to the plain builder.
 */
package app.ui.accent;

public abstract class ButtonColorFactory {

	public static final ColorScheme createFilled(long normalBackground, long normalText, long normalBorder, long disabledBackground, long disabledText) {
		long black = ColorPalette.swatch29, white = ColorPalette.swatch28, nearBlack = ColorPalette.swatch30, darkGray = ColorPalette.swatch31, gray = ColorPalette.swatch33, red = ColorPalette.swatch37;
		return new ColorScheme(normalBackground, normalText, normalBorder, disabledBackground, disabledText, black, white, darkGray, nearBlack, nearBlack, white, darkGray, darkGray, nearBlack, gray, gray, red, white);
	}

	public static ColorScheme createFilledDefault(long normalBackground, long normalText, long normalBorder, long disabledBackground, long disabledText, int defaults) {
		// Each set bit swaps the passed value for a palette default: bit 1 background, 2 text, 4
		// border, 8 disabled background, 16 disabled text; e.g. defaults 5 replaces background and
		// border and keeps the other three as passed.
		if ((defaults & 1) != 0) normalBackground = ColorPalette.swatch01;
		if ((defaults & 2) != 0) normalText = ColorPalette.swatch28;
		if ((defaults & 4) != 0) normalBorder = ColorPalette.swatch29;
		if ((defaults & 8) != 0) disabledBackground = ColorPalette.swatch28;
		if ((defaults & 16) != 0) disabledText = ColorPalette.swatch29;
		return createFilled(normalBackground, normalText, normalBorder, disabledBackground, disabledText);
	}

	public static final ColorScheme createOutlined(long normalBackground, long normalText, long normalBorder, long disabledBackground, long disabledText) {
		long white = ColorPalette.swatch28, black = ColorPalette.swatch29, paleGray = ColorPalette.swatch36, lightGray = ColorPalette.swatch35, paleBlue = ColorPalette.swatch34, gray = ColorPalette.swatch33, darkGray = ColorPalette.swatch32, red = ColorPalette.swatch37;
		return new ColorScheme(normalBackground, normalText, normalBorder, disabledBackground, disabledText, white, black, paleBlue, paleGray, white, black, paleGray, lightGray, lightGray, gray, darkGray, red, white);
	}

	public static ColorScheme createOutlinedDefault(long normalBackground, long normalText, long normalBorder, long disabledBackground, long disabledText, int defaults) {
		// Same bit layout as the filled version, but border, disabled background and disabled text
		// take white, black and white instead of black, white and black.
		if ((defaults & 1) != 0) normalBackground = ColorPalette.swatch01;
		if ((defaults & 2) != 0) normalText = ColorPalette.swatch28;
		if ((defaults & 4) != 0) normalBorder = ColorPalette.swatch28;
		if ((defaults & 8) != 0) disabledBackground = ColorPalette.swatch29;
		if ((defaults & 16) != 0) disabledText = ColorPalette.swatch28;
		return createOutlined(normalBackground, normalText, normalBorder, disabledBackground, disabledText);
	}
}
