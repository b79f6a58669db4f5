/*
 * Declares two boolean flag definitions, both defaulting to false, created once in the static
 * initializer when the class first loads.
 */
package app.ads.client;

import app.ads.flags.FlagDefinition;

public abstract class ForceLoadingFlags {
    public static final FlagDefinition forceDynamiteLoading;
    public static final FlagDefinition forceLocalLoading;

    static {
        FlagDefinition define = FlagDefinition.define("gad:force_dynamite_loading_enabled", false);
        forceDynamiteLoading = define;
        FlagDefinition define2 = FlagDefinition.define("gad:force_local_loading_enabled", false);
        forceLocalLoading = define2;
    }
}
