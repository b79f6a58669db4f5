package actions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

/**
 * The IME action of a dialog's text field, chosen by [kind]. Kind 1 (done) hides the soft keyboard
 * of [context]'s window.
 */
class KeyboardAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        var host: Context? = context
        while (host is ContextWrapper && host !is Activity) host = host.baseContext
        val view = (host as? Activity)?.currentFocus ?: return
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
