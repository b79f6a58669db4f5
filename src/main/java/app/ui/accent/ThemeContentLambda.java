package app.ui.accent;

import J9.Unit;

import V.TintColors;

import W9.BiCallback;

import c0.Composer;
import c0.ComposerImpl;

import k0.ColorSpec;
import k0.ComposableLambdaKt;

import app.mail.ContentWrapperKt;

public final class ThemeContentLambda implements BiCallback {

	public final int kind;

	public final BiCallback content;

	public ThemeContentLambda(ColorSpec content, int kind) {
		this.kind = kind;
		this.content = content;
	}

	@Override
	public final Object invoke(Object compose, Object changedArg) {
		switch (kind) {
		case 0: {
			Composer composer = (Composer) compose;
			ComposerImpl composerImpl;
			// Skips only when the low two bits of changedArg equal 2 and the composer reports
			// skipping. Otherwise the content is composed.
			if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
				composerImpl.skipToGroupEnd();
			} else {
				ComposerImpl current = (ComposerImpl) composer;
				current.U(80669495);
				ColorScheme colorScheme = (ColorScheme) current.consume(AccentChipKt.LocalAccentColors);
				current.p(false);
				// The border tint comes from the normalBackground of the ColorScheme currently
				// provided through LocalAccentColors.
				TintColors tint = AccentChipKt.rememberAccentBorder(colorScheme.normalBackground, composer);
				ContentWrapperKt.ContentWrapper(ComposableLambdaKt.c(1945782753, new Content(0, tint, (ColorSpec) content), composer), composer, 6);
			}
			return Unit.INSTANCE;
		}
		case 1: {
			Composer composer = (Composer) compose;
			ComposerImpl composerImpl;
			if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
				composerImpl.skipToGroupEnd();
			} else {
				// Kind 1 and the default kind behave the same: content is invoked with changed
				// flags 0.
				Integer zero = 0;
				content.invoke(composer, zero);
			}
			return Unit.INSTANCE;
		}
		default: {
			Composer composer = (Composer) compose;
			ComposerImpl composerImpl;
			if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
				composerImpl.skipToGroupEnd();
			} else {
				Integer zero = 0;
				content.invoke(composer, zero);
			}
			return Unit.INSTANCE;
		}
		}
	}
}
