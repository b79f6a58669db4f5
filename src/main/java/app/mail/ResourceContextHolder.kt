/*
 * Wraps a Context in a holder with no behavior of its own.
 */
package app.mail

import android.content.Context

class ResourceContextHolder(
    val context: Context
)
