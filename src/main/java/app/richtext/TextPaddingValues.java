/*
 * An immutable pair of packed long values. Equality goes through v_2.a and text output through
 * v_2.d, while the hash is taken from the raw bits.
 */
package app.richtext;

import app.units.v_2;
import app.units.x_2;

public final class TextPaddingValues {
    public final long horizontal;
    public final long vertical;

    public TextPaddingValues(long j, long j2) {
        this.horizontal = j;
        this.vertical = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextPaddingValues)) {
            return false;
        }
        TextPaddingValues textPaddingValues = (TextPaddingValues) obj;
        // Both fields must match under v_2.a; each type check fails for null, so equals(null) is
        // false.
        return v_2.a(this.horizontal, textPaddingValues.horizontal) && v_2.a(this.vertical, textPaddingValues.vertical);
    }

    public final int hashCode() {
        x_2[] styleKeys = v_2.b;
        // Example: if horizontal hashes to 2 and vertical to 5, the result is 5 + 2 * 31 = 67.
        return Long.hashCode(this.vertical) + (Long.hashCode(this.horizontal) * 31);
    }

    public final String toString() {
        return "TextPaddingValues(horizontal=" + v_2.d(this.horizontal) + ", vertical=" + v_2.d(this.vertical) + ")";
    }
}
