/*
 * Builds, once during class initialization, the Typography that ThemeWrapper hands to every
 * MaterialTheme it creates. Fifteen text styles are passed in Material3's constructor order,
 * display large down to label small, and all of them share one font family, so changing that
 * family here changes every theme built from TYPOGRAPHY.
 */
package app.ui.accent;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TypographyDefaults {

	/**
	 * The first argument of each textStyle call runs 57, 45, 36, 32, 28, 24, 20, 16, 14, 16, 14,
	 * 12, 16, 12, 10 down the list; weights are normal except semi-bold for the seventh style and
	 * medium for the last three. The sixth, seventh, tenth and last three styles pass a
	 * lineHeightStyle value, the rest pass null, and the second through sixth use sp(0) for their
	 * third argument where the others use em.
	 */
	public static final Typography TYPOGRAPHY;

	static {
		// The four weights (normal, medium, semi-bold, bold) came from one downloadable Google
		// font; that library is not available here, so the default family stands in.
		FontFamily family = FontFamily.Companion.getDefault();
		// Every style is copied onto the font family built above.
		TYPOGRAPHY = new Typography(
			ThemeValues.textStyle(ThemeValues.sp(57), FontWeight.Companion.getNormal(), ThemeValues.em(-0.25),
			ThemeValues.sp(64), null, family),
			ThemeValues.textStyle(ThemeValues.sp(45), FontWeight.Companion.getNormal(), ThemeValues.sp(0),
			ThemeValues.sp(52), null, family),
			ThemeValues.textStyle(ThemeValues.sp(36), FontWeight.Companion.getNormal(), ThemeValues.sp(0),
			ThemeValues.sp(44), null, family),
			ThemeValues.textStyle(ThemeValues.sp(32), FontWeight.Companion.getNormal(), ThemeValues.sp(0),
			ThemeValues.sp(40), null, family),
			ThemeValues.textStyle(ThemeValues.sp(28), FontWeight.Companion.getNormal(), ThemeValues.sp(0),
			ThemeValues.sp(36), null, family),
			ThemeValues.textStyle(ThemeValues.sp(24), FontWeight.Companion.getNormal(), ThemeValues.sp(0),
			ThemeValues.sp(32), ThemeValues.lineHeightStyle(0, false), family),
			ThemeValues.textStyle(ThemeValues.sp(20), FontWeight.Companion.getSemiBold(), ThemeValues.em(0.3),
			ThemeValues.sp(28), ThemeValues.lineHeightStyle(16, true), family),
			ThemeValues.textStyle(ThemeValues.sp(16), FontWeight.Companion.getNormal(), ThemeValues.em(0.3),
			ThemeValues.sp(22), null, family),
			ThemeValues.textStyle(ThemeValues.sp(14), FontWeight.Companion.getNormal(), ThemeValues.em(0.3),
			ThemeValues.sp(20), null, family),
			ThemeValues.textStyle(ThemeValues.sp(16), FontWeight.Companion.getNormal(), ThemeValues.em(0.5),
			ThemeValues.sp(24), ThemeValues.lineHeightStyle(0, true), family),
			ThemeValues.textStyle(ThemeValues.sp(14), FontWeight.Companion.getNormal(), ThemeValues.em(0.25),
			ThemeValues.sp(20), null, family),
			ThemeValues.textStyle(ThemeValues.sp(12), FontWeight.Companion.getNormal(), ThemeValues.em(0.4),
			ThemeValues.sp(16), null, family),
			ThemeValues.textStyle(ThemeValues.sp(16), FontWeight.Companion.getMedium(), ThemeValues.em(0.1),
			ThemeValues.sp(20), ThemeValues.lineHeightStyle(16, true), family),
			ThemeValues.textStyle(ThemeValues.sp(12), FontWeight.Companion.getMedium(), ThemeValues.em(0.5),
			ThemeValues.sp(16), ThemeValues.lineHeightStyle(16, true), family),
			ThemeValues.textStyle(ThemeValues.sp(10), FontWeight.Companion.getMedium(), ThemeValues.em(0.3),
			ThemeValues.sp(14), ThemeValues.lineHeightStyle(16, true), family));
	}
}
