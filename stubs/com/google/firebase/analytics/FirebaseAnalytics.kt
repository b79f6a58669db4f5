// Stand-in for Firebase Analytics (not served): events go to the log (tag "FirebaseAnalytics").
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }.orEmpty()
        Log.i("FirebaseAnalytics", "Logging event: $name {$text}")
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /**
         * The context is ignored in this stub, unlike Firebase, which uses it to set up the
         * instance.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
