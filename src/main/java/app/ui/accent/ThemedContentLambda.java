/*
 * Recomposition callback that calls AccentChip for kind 0 and ProvideAccentColors for any other
 * kind, both with the stored theme, boolean and ColorSpec, and with changed passed through
 * ChangedFlags.update after setting its lowest bit.
 */
package app.ui.accent;

import J9.Unit;

import W9.BiCallback;

import c0.ChangedFlags;
import c0.Composer;

import k0.ColorSpec;

public final class ThemedContentLambda implements BiCallback {

	public final int kind;

	public final AppTheme theme;

	public final boolean content;

	public final BiCallback state;

	public final int changed;

	/**
	 * The state field is typed BiCallback, but the constructor takes a ColorSpec and invoke casts
	 * it back to ColorSpec in both branches.
	 */
	public ThemedContentLambda(AppTheme theme, boolean content, ColorSpec state, int changed, int kind) {
		this.kind = kind;
		this.theme = theme;
		this.content = content;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object compose, Object iValue) {
		Composer composer = (Composer) compose;
		switch (kind) {
		case 0: {
			int updatedChanged = ChangedFlags.update(changed | 1);
			ColorSpec lambda = (ColorSpec) this.state;
			AccentChipKt.AccentChip(theme, content, lambda, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		default: {
			int updatedChanged = ChangedFlags.update(changed | 1);
			ColorSpec lambda = (ColorSpec) this.state;
			AccentChipKt.ProvideAccentColors(theme, content, lambda, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		}
	}
}
