/*
 * Renders one composable variant chosen by kind. Kind 0 calls d on a LifecycleScreen, kind 1
 * passes a list of k to q3.d_2.b, kind 2 calls d on a single k, and every other kind goes to
 * m4_2.a. The three constructor values are untyped and are cast separately in each branch, so if a
 * kind is paired with values of the wrong types, composition fails with ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.Composable
import W4.m4_2
import q3.k

/**
 * Renders one of several screen-content variants, selected by [kind].
 */
public class ContentDelegate(
    private val kind: Int,
    private val recipient: Any,
    private val caller: Any,
    private val navigator: Any,
    private val changed: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            FROM_ALARM -> {
                (recipient as LifecycleScreen).d(
                    caller as @Composable (String, @Composable () -> Unit) -> Unit,
                    navigator as @Composable () -> Unit
                )
            }
            FROM_COLOR -> {
                q3.d_2.b(
                    recipient as List<k>,
                    caller as @Composable (String, @Composable () -> Unit) -> Unit,
                    navigator as @Composable () -> Unit
                )
            }
            FROM_FILTER -> {
                (recipient as k).d(
                    caller as @Composable (String, @Composable () -> Unit) -> Unit,
                    navigator as @Composable () -> Unit
                )
            }
            else -> {
                m4_2.a(
                    recipient as k2.n_2,
                    caller as s2.c_2,
                    navigator as @Composable () -> Unit
                )
            }
        }
    }

    /**
     * Only these three kinds get their own branch. Every other value, negative ones included,
     * reaches the default branch.
     */
    private companion object {
        const val FROM_ALARM = 0
        const val FROM_COLOR = 1
        const val FROM_FILTER = 2
    }
}
