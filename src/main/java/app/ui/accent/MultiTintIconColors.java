/*
 * Value holder for three icon tint colors, compared field by field through ColorFilter2.areEqual,
 * hashed from the raw longs and printed with a label for each.
 */
package app.ui.accent;

import app.compiled.ColorFilter2;

public final class MultiTintIconColors {

	public final long accent;

	public final long primary;

	public final long secondary;

	public MultiTintIconColors(long accent, long primary, long secondary) {
		this.accent = accent;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MultiTintIconColors)) return false;
		MultiTintIconColors o = (MultiTintIconColors) other;
		if (!ColorFilter2.areEqual(this.accent, o.accent)) return false;
		if (!ColorFilter2.areEqual(this.primary, o.primary)) return false;
		if (!ColorFilter2.areEqual(this.secondary, o.secondary)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Standard 31 fold over accent, primary and secondary in that order: with field hashes 1,
		// 2 and 3 the result is (1*31+2)*31+3 = 1026.
		int result = (Long.hashCode(this.accent) * 31 + Long.hashCode(this.primary)) * 31;
		return Long.hashCode(this.secondary) + result;
	}

	@Override
	public final String toString() {
		// Each color is written and then the next label, leaving the builder ready for the
		// following field.
		StringBuilder builder = new StringBuilder("MultiTintIconColors(accent=");
		builder.append(ColorSchemeKt.describeColor(this.accent)).append(", primary=");
		builder.append(ColorSchemeKt.describeColor(this.primary)).append(", secondary=");
		// Only the last color goes through ColorFilter2.describe; the first two use
		// ColorSchemeKt.describeColor.
		return builder.append((Object) ColorFilter2.describe(this.secondary)).append(')').toString();
	}
}
