package app.core

/** A screen that takes part in screen events (the editor's banner and back events). */
interface EventScreen {
    fun isEventEnabled(): Boolean
}
