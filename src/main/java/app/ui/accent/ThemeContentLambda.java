/*
 * Composable body selected by kind: kind 0 reads the accent ColorScheme from LocalAccentColors,
 * derives text selection colors from its normal background and renders the content inside a
 * ContentWrapper, while every other kind simply calls the content with changed 0.
 */
package app.ui.accent;

import kotlin.Unit;

import androidx.compose.foundation.text.selection.TextSelectionColors;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui2.ContentWrapper;

public final class ThemeContentLambda implements Function2 {

	public final int kind;

	public final Function2 content;

	public ThemeContentLambda(Function2 content, int kind) {
		this.kind = kind;
		this.content = content;
	}

	@Override
	public final Object invoke(Object compose, Object changedArg) {
		switch (kind) {
		case 0: {
			Composer composer = (Composer) compose;
			ComposerImpl composerImpl;
			// Every branch skips its group when the low two bits of the changed argument equal 2
			// and the composer is skipping; e.g. changed 6 can skip, changed 1 always renders.
			if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
				composerImpl.skipToGroupEnd();
			} else {
				ComposerImpl current = (ComposerImpl) composer;
				// The composition local read sits in a replace group keyed 80669495, and its start
				// and end must stay paired.
				current.startReplaceGroup(80669495);
				ColorScheme colorScheme = (ColorScheme) current.consume(AccentChipKt.LocalAccentColors);
				current.endReplaceGroup();
				TextSelectionColors tint = AccentChipKt.rememberAccentBorder(colorScheme.getNormalBackground(), composer);
				// The content is wrapped in an AccentContentLambda with the derived tint and
				// remembered under key 1945782753 before ContentWrapper runs it.
				new ContentWrapper(0, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1945782753, true, new AccentContentLambda(0, tint, content), composer, 54)).invoke(composer, 0);
			}
			return Unit.INSTANCE;
		}
		case 1: {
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
