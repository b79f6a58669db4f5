/*
 * Declares a static composition local whose default value comes from a DefaultProviderFactory
 * built with the argument 7.
 */
package app.ui.compose;

import app.notes.voyager.DefaultProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public class ConfigHolder {
    public static final ProvidableCompositionLocal defaultConfig;

    static {
        defaultConfig = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(7));
    }
}
