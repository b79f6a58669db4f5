package app.ui2

/**
 * Creates a new [LifecycleScreen] for any key.
 */
public object ScreenFactory : (String) -> LifecycleScreen {
    /**
     * The key is ignored, so every call returns a new, separate screen.
     */
    override fun invoke(id: String): LifecycleScreen = LifecycleScreen()
}
