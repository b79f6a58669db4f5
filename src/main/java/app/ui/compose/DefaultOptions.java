package app.ui.compose;

public abstract class DefaultOptions {

    // Composable lambda wrapping the default options content.
    public static final k0.g_2 defaultOptions;

    static {
        DefaultOptionsContent content = DefaultOptionsContent.instance;
        // Built once when the class loads and shared by every reader.
        defaultOptions = new k0.g_2(507785055, false, content);
    }
}
