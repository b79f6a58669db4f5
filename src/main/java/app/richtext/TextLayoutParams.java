/*
 * A mutable holder of eight public fields with Java defaults (0, false, null), filled in by
 * callers and handed to TextSelectionHost.drawLayout.
 */
package app.richtext;

public final class TextLayoutParams {
    public int end;
    public boolean isEnabled;
    public long offset;
    public int start;
    public long timestamp;
    public k1.i_2 textLayout;
    public long extent;
    public long anchor;
}
