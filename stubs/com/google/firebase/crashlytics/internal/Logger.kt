// Stand-in for Firebase Crashlytics' internal Logger (not served): writes to the log under the tag
// FirebaseCrashlytics; info and above always, lower levels when the tag is loggable.
package com.google.firebase.crashlytics.internal

import android.util.Log

class Logger(private val tag: String) {
    fun canLog(level: Int): Boolean = Log.INFO <= level || Log.isLoggable(tag, level)

    fun v(text: String) {
        if (canLog(Log.VERBOSE)) Log.v(tag, text, null)
    }

    fun w(text: String, throwable: Throwable?) {
        if (canLog(Log.WARN)) Log.w(tag, text, throwable)
    }

    companion object {
        private val defaultLogger = Logger("FirebaseCrashlytics")

        @JvmStatic
        fun getLogger(): Logger = defaultLogger
    }
}
