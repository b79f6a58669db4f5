/*
 * An immutable pair of packed offsets with value equality, plus a copy helper that keeps the
 * fields chosen by a bit mask.
 */
package app.velsanor;

/**
 * A segment whose endpoints are packed Offset longs, compared as packed values.
 */
public final /* data */ class Line {
    /**
     * Unspecified uses one packed constant for both ends; since equals compares raw longs, only an
     * exact bit match equals it.
     */
    public static final Line Unspecified = new Line(9205357640488583168L, 9205357640488583168L);
    public final long start;
    public final long end;

    public Line(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Mask bit 1 keeps the line's start and bit 2 keeps its end, ignoring the passed value; e.g.
     * mask 3 returns a copy equal to line. line.getClass() throws on a null line.
     */
    public static Line copy$default(Line line, long start, long end, int mask) {
        if ((mask & 1) != 0) {
            start = line.start;
        }
        if ((mask & 2) != 0) {
            end = line.end;
        }
        line.getClass();
        return new Line(start, end);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Line)) {
            return false;
        }
        Line line = (Line) other;
        if (this.start != line.start) {
            return false;
        }
        if (this.end != line.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long start = this.start;
        // The hash is start's hash * 31 + end's hash, using the same two fields that equals
        // compares.
        return Long.hashCode(this.end) + (Long.hashCode(start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Line(start=");
        sb.append((Object) OffsetText.describe(this.start));
        sb.append(", end=");
        sb.append((Object) OffsetText.describe(this.end));
        sb.append(')');
        return sb.toString();
    }
}
