package app.mail

/** A screen kept on the stack when the activity is recreated: the app's screen marker under its shouldPersist name. */
interface KeepScreen : AppScreen {
    fun shouldPersist(): Boolean

    override fun b(): Boolean = shouldPersist()
}

/** The same marker with shouldPersist as a property (getShouldPersist). */
interface KeyedScreen : AppScreen {
    val shouldPersist: Boolean

    override fun b(): Boolean = shouldPersist
}
