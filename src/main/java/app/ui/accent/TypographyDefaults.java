package app.ui.accent;

import K9.CollectionUtils;

import Y0.TextStyle2;

import Z.TypeScale;

import c1.FontFamilyList;
import c1.FontSource;
import c1.FontWeightHolder;

import d1.WebFont;
import d1.WebFonts;

import k1.LineSpacing;

import app.units.FontSizes;

/**
 * Fifteen text styles, built once at class load and shared by every caller.
 */
public abstract class TypographyDefaults {

	public static final TypeScale TYPOGRAPHY;

	static {
		// All four weights share one WebFont and one provider.
		WebFont.Provider provider = new WebFont.Provider();
		WebFont webFont = new WebFont();
		FontFamilyList family = new FontFamilyList(CollectionUtils.listOf(new FontSource[] {
			WebFonts.font(webFont, provider, FontWeightHolder.NORMAL),
			WebFonts.font(webFont, provider, FontWeightHolder.MEDIUM),
			WebFonts.font(webFont, provider, FontWeightHolder.SEMI_BOLD),
			WebFonts.font(webFont, provider, FontWeightHolder.BOLD)}));
		// Every style is copied onto the font family built above.
		TYPOGRAPHY = new TypeScale(
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(57), FontWeightHolder.NORMAL, FontSizes.em(-0.25), 0, 0,
			FontSizes.sp(64), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(45), FontWeightHolder.NORMAL,
			FontSizes.sp(0), 0, 0, FontSizes.sp(52), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(36), FontWeightHolder.NORMAL,
			FontSizes.sp(0), 0, 0, FontSizes.sp(44), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(32), FontWeightHolder.NORMAL,
			FontSizes.sp(0), 0, 0, FontSizes.sp(40), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(28), FontWeightHolder.NORMAL,
			FontSizes.sp(0), 0, 0, FontSizes.sp(36), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(24), FontWeightHolder.NORMAL,
			FontSizes.sp(0), 0, 0, FontSizes.sp(32), new LineSpacing(0, LineSpacing.Alignment.TOP),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(20), FontWeightHolder.SEMI_BOLD,
			FontSizes.em(0.3), 0, 0, FontSizes.sp(28), new LineSpacing(16, LineSpacing.Alignment.CENTER),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(16), FontWeightHolder.NORMAL,
			FontSizes.em(0.3), 0, 0, FontSizes.sp(22), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(14), FontWeightHolder.NORMAL,
			FontSizes.em(0.3), 0, 0, FontSizes.sp(20), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(16), FontWeightHolder.NORMAL,
			FontSizes.em(0.5), 0, 0, FontSizes.sp(24), new LineSpacing(0, LineSpacing.Alignment.CENTER),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(14), FontWeightHolder.NORMAL,
			FontSizes.em(0.25), 0, 0, FontSizes.sp(20), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(12), FontWeightHolder.NORMAL,
			FontSizes.em(0.4), 0, 0, FontSizes.sp(16), null, 16646009), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(16), FontWeightHolder.MEDIUM,
			FontSizes.em(0.1), 0, 0, FontSizes.sp(20), new LineSpacing(16, LineSpacing.Alignment.CENTER),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(12), FontWeightHolder.MEDIUM,
			FontSizes.em(0.5), 0, 0, FontSizes.sp(16), new LineSpacing(16, LineSpacing.Alignment.CENTER),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183),
			TextStyle2.copy(new TextStyle2(0L, FontSizes.sp(10), FontWeightHolder.MEDIUM,
			FontSizes.em(0.3), 0, 0, FontSizes.sp(14), new LineSpacing(16, LineSpacing.Alignment.CENTER),
			15597433), 0L, 0L, null, family, 0L, null, 0, 0L, null, null, 16777183));
	}
}
