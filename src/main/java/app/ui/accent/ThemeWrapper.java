/*
 * Wraps content in a MaterialTheme: each call that does not skip builds a color scheme whose 36
 * inputs are all ColorFilter2.UNSPECIFIED, five rounded shapes and the shared TypographyDefaults
 * typography, then hands the content to ThemeContentLambda kind 0 so it also receives the accent
 * tint.
 */
package app.ui.accent;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compiled.ColorFilter2;

import kotlin.jvm.functions.Function2;

public final class ThemeWrapper implements Function2 {

	public final Function2 content;

	public ThemeWrapper(Function2 colorSpec) {
		this.content = colorSpec;
	}

	@Override
	public final Object invoke(Object compose, Object changedArg) {
		Composer composer = (Composer) compose;
		ComposerImpl composerImpl;
		// Skips the whole theme when the low two bits of changed equal 2 and the composer is
		// skipping.
		if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			long value = ColorFilter2.UNSPECIFIED;
			ColorScheme colorScheme = ThemeValues.materialColorScheme(value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value,
					value, value, value, value, value, value);
			Typography typoScheme = TypographyDefaults.TYPOGRAPHY;
			// Shapes take corner sizes 4, 8, 12, 16 and 24 in Material3's extra small to extra
			// large order; the content lambda is remembered under key -58746142.
			MaterialThemeKt.MaterialTheme(colorScheme, new Shapes(ThemeValues.roundedCorners(4), ThemeValues.roundedCorners(8), ThemeValues.roundedCorners(12), ThemeValues.roundedCorners(16), ThemeValues.roundedCorners(24)), typoScheme,
					(kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-58746142, true, new ThemeContentLambda(content, 0), composer, 54), composer, 3456, 0);
		}
		return Unit.INSTANCE;
	}
}
