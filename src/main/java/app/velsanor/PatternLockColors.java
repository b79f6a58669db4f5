package app.velsanor;

import app.ui.accent.ColorSchemeKt;

/**
 * Seven colors, each a packed long. equals compares every field as a packed value, and hashCode
 * combines the same seven in declaration order, so equal instances hash equally.
 */
public final /* data */ class PatternLockColors {
    public final long dotColor;
    public final long selectedDotColor;
    public final long selectedDotContainer;
    public final long patternColor;
    public final long wrongDotColor;
    public final long wrongPatternColor;
    public final long wrongSelectedDotContainer;

    public PatternLockColors(long dotColor, long selectedDotColor, long selectedDotContainer,
                             long patternColor, long wrongDotColor, long wrongPatternColor,
                             long wrongSelectedDotContainer) {
        this.dotColor = dotColor;
        this.selectedDotColor = selectedDotColor;
        this.selectedDotContainer = selectedDotContainer;
        this.patternColor = patternColor;
        this.wrongDotColor = wrongDotColor;
        this.wrongPatternColor = wrongPatternColor;
        this.wrongSelectedDotContainer = wrongSelectedDotContainer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatternLockColors)) {
            return false;
        }
        PatternLockColors colors = (PatternLockColors) other;

        if (this.dotColor != colors.dotColor) {
            return false;
        }
        if (this.selectedDotColor != colors.selectedDotColor) {
            return false;
        }
        if (this.selectedDotContainer != colors.selectedDotContainer) {
            return false;
        }
        if (this.patternColor != colors.patternColor) {
            return false;
        }
        if (this.wrongDotColor != colors.wrongDotColor) {
            return false;
        }
        if (this.wrongPatternColor != colors.wrongPatternColor) {
            return false;
        }
        if (this.wrongSelectedDotContainer != colors.wrongSelectedDotContainer) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field to the running value and multiplies by 31, starting from
        // dotColor * 31. The last field is added without the multiplier.
        int result = (((((Long.hashCode(this.dotColor) * 31 + Long.hashCode(this.selectedDotColor)) * 31 + Long.hashCode(this.selectedDotContainer)) * 31 + Long.hashCode(this.patternColor)) * 31 + Long.hashCode(this.wrongDotColor)) * 31 + Long.hashCode(this.wrongPatternColor)) * 31;
        return Long.hashCode(this.wrongSelectedDotContainer) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PatternLockColors(dotColor=");
        // Each line appends one color followed by the label of the next field, so each label
        // precedes its value. The last value is appended separately with the closing parenthesis.
        sb.append(ColorSchemeKt.describeColor(this.dotColor)).append(", selectedDotColor=");
        sb.append(ColorSchemeKt.describeColor(this.selectedDotColor)).append(", selectedDotContainer=");
        sb.append(ColorSchemeKt.describeColor(this.selectedDotContainer)).append(", patternColor=");
        sb.append(ColorSchemeKt.describeColor(this.patternColor)).append(", wrongDotColor=");
        sb.append(ColorSchemeKt.describeColor(this.wrongDotColor)).append(", wrongPatternColor=");
        sb.append(ColorSchemeKt.describeColor(this.wrongPatternColor)).append(", wrongSelectedDotContainer=");
        return sb.append((Object) ColorSchemeKt.describeColor(this.wrongSelectedDotContainer)).append(')').toString();
    }
}
