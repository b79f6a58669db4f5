package app.notes.voyager

import app.util.pushScreenIfChanged

class ResultNavigator(
    val navigator: t3.c_2,
    val keyHandler: DispatchLambda
) {
    val adapter = ScreenResultAdapter(this)

    /**
     * The screen is pushed first, then bound to this navigator's one shared adapter.
     */
    fun register(screen: r3.a) {
        navigator.pushScreenIfChanged(screen)
        q3.l.a(
            screen,
            ScreenResultAdapter::class,
            CallbackDispatcher(0, this)
        ) as ScreenResultAdapter
    }
}
