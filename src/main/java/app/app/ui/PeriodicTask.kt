package app.ui

/** Work repeated on a timer while the screen is resumed (the banner refresh). */
fun interface PeriodicTask {
    fun tick()
}
