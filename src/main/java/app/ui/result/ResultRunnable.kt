/*
 * Defers one of four deliveries keyed by code to whatever thread runs it: a Serializable to the
 * b_2 target's listener, a payload's q to a registry, a failed intent-sender launch as a result
 * Intent, or text to m_2.X.
 */
package app.ui.result

import L2.b_2
import android.content.Intent
import android.content.IntentSender
import java.io.Serializable
import r.m_2

// Several runnables share this class; [kind] selects which one runs.
class ResultRunnable(
    @JvmField val code: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val listener = (target as b_2).b
                val result = payload as Serializable
                listener.a(code, result)
            }
            1 -> {
                val registry = target as d.j_2
                val result = (payload as Q1.i_2).q
                // Nothing happens when code has no key in a_3. Without a callback, the result goes
                // into f and the key leaves g_3. With a callback, it fires only if d.remove(key)
                // succeeds, so it fires at most once per key.
                val key = registry.a_3.get(code) as String?
                if (key != null) {
                    val entry = registry.e.get(key) as g.e_2?
                    val callback = entry?.a
                    if (callback == null) {
                        registry.g_3.remove(key)
                        registry.f.put(key, result)
                    } else {
                        if (registry.d.remove(key)) {
                            callback.e(result)
                        }
                    }
                }
            }
            2 -> {
                val registry = target as d.j_2
                val e = payload as IntentSender.SendIntentException
                // Wraps the exception in an Intent carrying the AndroidX intent-sender request
                // action and exception extra, then calls registry.a with code and 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                registry.a(code, 0, intent)
            }
            else -> (target as m_2).X(code, payload as CharSequence)
        }
    }
}
