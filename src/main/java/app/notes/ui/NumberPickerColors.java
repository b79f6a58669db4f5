/*
 * Immutable holder of four colors stored as raw longs, compared field by field, hashed from all
 * four and printed with each field's name.
 */
package app.notes.ui;

public final class NumberPickerColors {
    public final long selectedContentColor;
    public final long selectedContainerColor;
    public final long containerColor;
    public final long contentColor;

    public NumberPickerColors(long selectedContentColor, long selectedContainerColor, long containerColor, long contentColor) {
        this.selectedContentColor = selectedContentColor;
        this.selectedContainerColor = selectedContainerColor;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberPickerColors)) {
            return false;
        }
        NumberPickerColors other = (NumberPickerColors) o;
        // Equality compares the raw long bits, so two values differ whenever any of the four
        // encodings differ.
        return this.selectedContentColor == other.selectedContentColor
                && this.selectedContainerColor == other.selectedContainerColor
                && this.containerColor == other.containerColor
                && this.contentColor == other.contentColor;
    }

    @Override
    public final int hashCode() {
        // Starts from selectedContentColor's hash times 31, then folds in selectedContainerColor
        // and containerColor through m2.G_2.e with factor 31, and adds contentColor's hash last.
        return Long.hashCode(this.contentColor)
                + m2.G_2.e(
                        m2.G_2.e(
                                Long.hashCode(this.selectedContentColor) * 31,
                                31,
                                this.selectedContainerColor),
                        31,
                        this.containerColor);
    }

    @Override
    public final String toString() {
        // The first three colors go through m2.G_2.t, each followed by the label of the next
        // field; contentColor alone is rendered by describeColor before the closing parenthesis.
        StringBuilder builder = new StringBuilder("NumberPickerColors(selectedContentColor=");
        m2.G_2.t(this.selectedContentColor, builder, ", selectedContainerColor=");
        m2.G_2.t(this.selectedContainerColor, builder, ", containerColor=");
        m2.G_2.t(this.containerColor, builder, ", contentColor=");
        return builder.append((Object) app.ui.accent.ColorSchemeKt.describeColor(this.contentColor))
                .append(')')
                .toString();
    }
}
