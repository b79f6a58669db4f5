package app.time;

public abstract class Clock2 implements ToolbarState {
    public static final int stable;
    public static final long startNanos;

    static {
        stable = 0;
        // This is the origin for elapsedNanos. nanoTime has no fixed epoch, so only differences
        // carry meaning.
        startNanos = System.nanoTime();
    }

    // Nanoseconds elapsed since this class was initialized.
    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
