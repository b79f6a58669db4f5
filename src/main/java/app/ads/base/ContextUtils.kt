@file:JvmName("ContextUtils")

package app.ads.base

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Appends the short class name of [instance], a `{` and its identity hash code in hex
 * to [sb], or `null` when [instance] is null.
 */
fun appendIdentity(instance: Any?, sb: StringBuilder) {
    if (instance == null) sb.append("null")
    else sb.append(shortClassName(instance)).append('{').append(Integer.toHexString(System.identityHashCode(instance)))
}

/**
 * Anonymous classes have an empty simple name. The text after the last dot is used instead, so
 * "a.b.Outer$1" becomes "Outer$1".
 */
private fun shortClassName(instance: Any): String {
    val simpleName = instance::class.java.simpleName
    return if (simpleName.isEmpty()) {
        val qualifiedName = instance::class.java.name
        val lastIndexOf = qualifiedName.lastIndexOf('.')
        if (lastIndexOf > 0) qualifiedName.substring(lastIndexOf + 1) else qualifiedName
    } else {
        simpleName
    }
}

/**
 * Unwraps nested ContextWrappers down to the hosting activity. Returns null when the chain ends on
 * some other context.
 */
fun android.content.Context.findHostContext(): FragmentActivity? {
    if (this is FragmentActivity) return this
    if (this is ContextWrapper) return this.baseContext.findHostContext()
    return null
}

fun Context.getFileUri(file: File): Uri {
    // The authority must match a declared FileProvider. getUriForFile throws
    // IllegalArgumentException for files outside its configured paths.
    return FileProvider.getUriForFile(this, "${this.packageName}.provider", file)
}

fun android.content.Context.showToastRes(messageResId: Int) {
    val ctx = this.getString(messageResId)
    this.showToast(ctx)
}

fun android.content.Context.showToast(message: String) {
    // Posted to the main looper, so callers on any thread can use it.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
