package app.ui.compose;

import app.notes.voyager.DefaultProviderFactory;

import c0.D_2;
import c0.U_2;

public abstract class ConfigHolder {
    public static final U_2 defaultConfig;

    static {
        // Built once when the class loads; every reader shares the same instance.
        defaultConfig = D_2.c(new DefaultProviderFactory(7));
    }
}
