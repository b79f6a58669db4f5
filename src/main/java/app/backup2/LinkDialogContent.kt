/*
 * Fills a box of bounded width with one of two dialog screens, chosen by the shared visible flag:
 * LinkDialogDetails when it is true and LinkDialogFrame when it is false. Each callback is kept in
 * the composer and rebuilt only when a value it closes over reports a change or nothing is stored
 * yet. The frame's cancel action has no change check, because it receives the visible flag object
 * itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.backup2

import Z.F8_2
import Z.w2_2
import android.content.Context
import c0.V1_2
import kotlin.reflect.KFunction0
import app.mail.ToggleState
import app.compiled.*
import app.compiled.names.*
import app.ui.dismiss

class LinkDialogContent(
    val store: F8_2,
    val state: ToggleState,
    val navigator: w2_2,
    val context: Context,
    val onSubmit: (kotlinx.datetime.LocalDateTime) -> Unit,
    val onCancel: () -> Unit,
    val visible: c0.t0_2<Boolean>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c0.l
        // Skipping needs the low two flag bits to equal 2 and x() to return true. With 3 as the
        // mask, a flags value of 2 can skip, while 0, 1 or 3 always fall through to drawing.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as c0.m_2).x()) {
            composer.N()
        } else {
            val modifier = androidx.compose.foundation.layout.B_2.g(
                androidx.compose.foundation.layout.G_2.m(androidx.compose.ui.g_2.a.q, 280f, 0.0f, 620f, 10)
                    .z(androidx.compose.foundation.layout.G_2.a_3),
                8f
            )
            val measurePolicy = androidx.compose.foundation.layout.j_2.d(o0.d_2.a.e, true)
            val composerImpl = composer as c0.m_2
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.f_2.c(modifier, composer)
            val factory = N0.i_2.a.b_4
            // Emit the layout node of the surrounding box.
            if (composerImpl.a_3 !is c0.d_2<*>) {
                c0.i_2.a()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            V1_2.a(N0.i_2.a.f, composer, measurePolicy)
            V1_2.a(N0.i_2.a.e_3, composer, localMap)
            val setHash = N0.i_2.a.g
            // The hash is written only when O is true or the value read back differs from hash, so
            // a matching value is not written again.
            if (composerImpl.O || composerImpl.H() != hash) {
                m2.G_2.s(hash, composerImpl, hash, setHash)
            }
            V1_2.a(N0.i_2.a.d_4, composer, materialized)
            val visibleState = visible
            // The flag is read once per run: true builds the details screen and its two callbacks,
            // and false builds the frame and its two callbacks.
            val isVisible: Boolean = visibleState.value
            val empty = c0.l.a.a
            val state = state
            val navigator = navigator
            if (isVisible) {
                composerImpl.U(-378785376)
                composerImpl.U(1234709509)
                val stateChanged = composerImpl.i(state)
                var dismissValue = composerImpl.H()
                if (stateChanged || dismissValue == empty) {
                    // The bound reference to state's dismiss is replaced only when state reports a
                    // change, so otherwise the stored reference is reused.
                    dismissValue = state::dismiss
                    composerImpl.f0(dismissValue)
                }
                val dismiss = dismissValue as KFunction0<Unit>
                composerImpl.p(false)
                composerImpl.U(1234711941)
                val store = this.store
                val context = context
                val onSubmit = onSubmit
                val changed = composerImpl.g(navigator) or composerImpl.i(store) or composerImpl.i(context) or
                    composerImpl.i(state) or composerImpl.g(onSubmit)
                var submitValue = composerImpl.H()
                if (changed || submitValue == empty) {
                    // Whenever any of navigator, store, context, state or onSubmit reports a
                    // change, a new action is built, so the stored one matches the latest values
                    // passed to this class.
                    val onSubmitAction = MultiCaseAction(navigator, store, context, state, onSubmit, 0)
                    composerImpl.f0(onSubmitAction)
                    submitValue = onSubmitAction
                }
                val submit = submitValue as () -> Unit
                composerImpl.p(false)
                LinkDialogDetails(store, dismiss, submit, composer, 0)
                composerImpl.p(false)
            } else {
                composerImpl.U(-377681993)
                composerImpl.U(1234745944)
                val onCancel = onCancel
                val changed = composerImpl.i(state) or composerImpl.g(onCancel)
                var submitValue = composerImpl.H()
                if (changed || submitValue == empty) {
                    submitValue = LinkSubmitAction(state, onCancel, 0)
                    composerImpl.f0(submitValue)
                }
                val onSubmitAction = submitValue as () -> Unit
                var cancelValue = I2.a.j(composerImpl, false, 1234750075)
                if (cancelValue == empty) {
                    // This value is built without a change check, so the first action created
                    // keeps its visibleState for as long as the stored value remains.
                    cancelValue = LinkCancelAction(visibleState, 0)
                    composerImpl.f0(cancelValue)
                }
                val onCancelAction = cancelValue as () -> Unit
                composerImpl.p(false)
                LinkDialogFrame(navigator, onSubmitAction, onCancelAction, composer, 384)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }
}
