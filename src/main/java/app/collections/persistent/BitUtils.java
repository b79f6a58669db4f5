package app.collections.persistent;

public abstract class BitUtils {
    // Five-bit slot of the index at the given shift
    public static final int indexAtLevel(int index, int shift) {
        // For example, index 100 at shift 5 gives (100 >> 5) & 31 = 3.
        return (index >> shift) & 31;
    }
}
