package app.logging

import timber.log.Timber

/** Log lines of one ad kind under [tag], prefixed with the ad type when there is one. */
class AdLogger(private val tag: String, private val adType: Any?) {
    private fun text(message: String) = if (adType == null) message else "[$adType] $message"

    fun log(message: String) = Timber.tag(tag).d(text(message))

    fun debug(message: String) = Timber.tag(tag).d(text(message))

    fun info(message: String) = Timber.tag(tag).i(text(message))

    fun logError(message: String, error: Throwable?) = Timber.tag(tag).e(error, text(message))

    fun error(message: String, error: Throwable?) = logError(message, error)
}
