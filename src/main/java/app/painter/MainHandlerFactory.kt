/*
 * Supplies Handlers on the main Looper; each invoke builds a new Handler, while instance is one
 * shared factory.
 */
package app.painter

import android.os.Handler
import android.os.Looper

class MainHandlerFactory : Function0<Handler> {
    override fun invoke(): Handler {
        val looper = Looper.getMainLooper()
        return Handler(looper)
    }

    companion object {
        val instance = MainHandlerFactory()
    }
}
