// Stand-in for Firebase core (not served): the default app, created by FirebaseInitProvider at start.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }

        /** The default app; where no start-up provider ran (a host that starts none), it is made for the running application. */
        @JvmStatic
        fun getInstance(): FirebaseApp = default
            ?: runningApplication()?.let { initializeApp(it) }
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")

        private fun runningApplication(): Context? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()
    }
}
