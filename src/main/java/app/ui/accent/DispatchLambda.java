/*
 * Packs four different composable calls into one callback type: the kind chosen at construction
 * decides, on each invoke, which function receives the stored content, enabled flag and state,
 * each cast to the type that function takes. Every branch first passes changed with its lowest bit
 * set through ChangedFlags.update and returns Unit.
 */
package app.ui.accent;

import J9.FunctionType;
import J9.Unit;

import O7.ThemeSelection;

import T7.DateRowKt;

import W9.BiCallback;
import W9.Function0;

import Z7.ActionRowKt;

import c0.ChangedFlags;
import c0.Composer;

import app.billing2.ScrollContentKt;

import k0.ColorSpec;

import kotlinx.datetime.Instant;

import w.MenuState;

public final class DispatchLambda implements BiCallback {

	public final int kind;

	public final Object content;

	public final boolean enabled;

	public final FunctionType state;

	public final int changed;

	public DispatchLambda(Object content, boolean enabled, FunctionType state, int changed, int kind) {
		this.kind = kind;
		this.content = content;
		this.enabled = enabled;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object compose, Object changedArg) {
		Composer composer = (Composer) compose;
		switch (this.kind) {
		case 0: {
			// The casts happen only at call time, so a kind paired with content or state of
			// another type fails here with a ClassCastException.
			int updatedChanged = ChangedFlags.update(changed | 0x1);
			ColorSpec lambda = (ColorSpec) this.state;
			AccentChipKt.AccentContent((ThemeSelection) this.content, enabled, lambda, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		case 1: {
			int updatedChanged = ChangedFlags.update(changed | 0x1);
			DateRowKt.DateRow((Instant) this.content, enabled, (Function0) this.state, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		case 2: {
			int updatedChanged = ChangedFlags.update(changed | 0x1);
			ActionRowKt.ActionRow((Function0) this.content, enabled, (Function0) this.state, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		// Kind 3, and any kind outside 0 to 2, lands here and calls ScrollContent with enabled as
		// its first argument.
		default: {
			int updatedChanged = ChangedFlags.update(changed | 0x1);
			ScrollContentKt.ScrollContent(enabled, (MenuState) this.content, (Function0) this.state, composer, updatedChanged);
			return Unit.INSTANCE;
		}
		}
	}

	/**
	 * Shortcut for kind 3 that takes the menu state and action already typed.
	 */
	public DispatchLambda(boolean enabled, MenuState menuState, Function0 action, int changed) {
		this.kind = 3;
		this.enabled = enabled;
		this.content = menuState;
		this.state = action;
		this.changed = changed;
	}
}
