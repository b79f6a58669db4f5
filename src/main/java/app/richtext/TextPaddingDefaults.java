/*
 * Holds one static S1_2, built once at class load from DefaultProviderFactory(25).
 */
package app.richtext;

import app.notes.voyager.DefaultProviderFactory;

import c0.S1_2;

public abstract class TextPaddingDefaults {
    public static final S1_2 defaults;

    static {
        DefaultProviderFactory defaultProviderFactory = new DefaultProviderFactory(25);
        defaults = new S1_2<>(defaultProviderFactory);
    }
}
