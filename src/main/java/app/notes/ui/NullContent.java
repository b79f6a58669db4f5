/*
 * Shared, stateless two-argument function that requires a Number as its first argument and always
 * yields null.
 */
package app.notes.ui;

public final class NullContent implements W9.e_2 {
    public static final NullContent INSTANCE = new NullContent();

    @Override
    public final Object invoke(Object index, Object item) {
        ((Number) index).intValue();
        return null;
    }
}
