package app.ui.accent;

import J9.Unit;

import N.CornerShapes;

import Z.RatingScreenRecomposeLambda;
import Z.SpacingTokens;
import Z.ThemeProvider;
import Z.TypeScale;

import c0.Composer;
import c0.ComposerImpl;

import k0.ColorSpec;
import k0.ComposableLambdaKt;

import app.cache.actions.ColorFilter2;

import W9.BiCallback;

public final class ThemeWrapper implements BiCallback {

	public final BiCallback content;

	public ThemeWrapper(ColorSpec colorSpec) {
		this.content = colorSpec;
	}

	@Override
	public final Object invoke(Object compose, Object changedArg) {
		Composer composer = (Composer) compose;
		ComposerImpl composerImpl;
		if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			// All 36 color slots receive ColorFilter2.UNSPECIFIED, so this theme sets none of them
			// itself.
			long value = ColorFilter2.UNSPECIFIED;
			RatingScreenRecomposeLambda colorScheme = new RatingScreenRecomposeLambda(value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value);
			TypeScale typoScheme = TypographyDefaults.TYPOGRAPHY;
			// Corner sizes rise 4, 8, 12, 16, 24. Content is wrapped in ThemeContentLambda kind 0,
			// so it also gets the accent border tint.
			ThemeProvider.provide(colorScheme, new SpacingTokens(CornerShapes.rounded(4), CornerShapes.rounded(8), CornerShapes.rounded(12), CornerShapes.rounded(16), CornerShapes.rounded(24)), typoScheme,
					ComposableLambdaKt.c(-58746142, new ThemeContentLambda((ColorSpec) content, 0), composer), composer, 3456);
		}
		return Unit.INSTANCE;
	}
}
