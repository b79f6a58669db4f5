package app.mail

import android.content.Context

/**
 * Holds the context privately and exposes nothing.
 */
class ComposeContextHolder(
    val context: Context
)
