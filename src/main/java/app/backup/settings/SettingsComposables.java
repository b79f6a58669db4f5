/*
 * Static initialization builds three k0.g_2 values from PreviewContent variants, each with a fixed
 * integer key and false; the default and labeled ones are kept as Reader and WriterString.
 */
package app.backup.settings;

public abstract class SettingsComposables {

    public static final k0.g_2 Reader;
    public static final k0.g_2 WriterString;

    static {
        PreviewContent defaultVariant = PreviewContent.DEFAULT_VARIANT;
        Reader = new k0.g_2(-1071050201, false, defaultVariant);
        PreviewContent plainVariant = PreviewContent.PLAIN_VARIANT;
        new k0.g_2(-967291802, false, plainVariant);
        PreviewContent labeledVariant = PreviewContent.LABELED_VARIANT;
        WriterString = new k0.g_2(-425328298, false, labeledVariant);
    }
}
