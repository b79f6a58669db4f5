package app.velsanor;

import m2.G_2;

import app.cache.actions.A_2;

/**
 * Seven colors, each a packed long. equals compares every field through A_2.d, and hashCode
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

        if (!A_2.d(this.dotColor, colors.dotColor)) {
            return false;
        }
        if (!A_2.d(this.selectedDotColor, colors.selectedDotColor)) {
            return false;
        }
        if (!A_2.d(this.selectedDotContainer, colors.selectedDotContainer)) {
            return false;
        }
        if (!A_2.d(this.patternColor, colors.patternColor)) {
            return false;
        }
        if (!A_2.d(this.wrongDotColor, colors.wrongDotColor)) {
            return false;
        }
        if (!A_2.d(this.wrongPatternColor, colors.wrongPatternColor)) {
            return false;
        }
        if (!A_2.d(this.wrongSelectedDotContainer, colors.wrongSelectedDotContainer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = A_2.j;

        // The nested G_2.e calls take the running value, 31 and the next field, starting from
        // dotColor * 31. The last field is added without the multiplier.
        int result = G_2.e(G_2.e(G_2.e(G_2.e(G_2.e(Long.hashCode(this.dotColor) * 31, 31, this.selectedDotColor), 31, this.selectedDotContainer), 31, this.patternColor), 31, this.wrongDotColor), 31, this.wrongPatternColor);
        return Long.hashCode(this.wrongSelectedDotContainer) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PatternLockColors(dotColor=");
        // Each G_2.t call appends one color followed by the label of the next field, so each label
        // precedes its value. The last value is appended separately with the closing parenthesis.
        G_2.t(this.dotColor, sb, ", selectedDotColor=");
        G_2.t(this.selectedDotColor, sb, ", selectedDotContainer=");
        G_2.t(this.selectedDotContainer, sb, ", patternColor=");
        G_2.t(this.patternColor, sb, ", wrongDotColor=");
        G_2.t(this.wrongDotColor, sb, ", wrongPatternColor=");
        G_2.t(this.wrongPatternColor, sb, ", wrongSelectedDotContainer=");
        return sb.append((Object) A_2.j(this.wrongSelectedDotContainer)).append(')').toString();
    }
}
