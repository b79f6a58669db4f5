package app.notes.voyager

class ScreenResultAdapter(val owner: ResultNavigator) : q3.j_2 {
    /**
     * Forwards only the screen's key to the owner's handler.
     */
    override fun a(screen: r3.a) {
        owner.keyHandler.invoke(screen.key)
    }
}
