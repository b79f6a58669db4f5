@file:Suppress("PackageDirectoryMismatch")

package app.util

import android.content.Context
import app.ads.base.findHostContext as hostOf
import app.ads.base.showToastRes as toastRes
import app.state.LoadState

// The context helpers and the status text hook under the names the merged callbacks import.

/** The activity [context] belongs to, if any. */
fun findHostContext(context: Context) = context.hostOf()

/** Shows the string [messageResId] as a short toast. */
fun Context.showToastRes(messageResId: Int) = toastRes(messageResId)

/** The text shown for [text] in this backup state (CallbackDispatcher kind 23; nothing builds that kind, its use is not known): the text itself. */
fun LoadState.resolve(text: String): String = text
