package app.mail

/**
 * The app's screens on the Voyager stack; b() says whether the screen stays saved on the stack when
 * the activity is recreated (every screen answers true).
 */
interface AppScreen {
    fun b(): Boolean
}
