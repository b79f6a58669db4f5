/*
 * Composes a note text field after starting a screen actions effect. The a method reads the
 * changed bits and may stop after N(). Otherwise it gets the Context from LocalContext and keeps a
 * ContextAction built from it. It hands that action and onRetry to ScreenEffects.ActionsEffect,
 * then passes the measure policy, local map and modifier to V1_2.a. Finally it calls NoteTextField
 * with noteHolder, isEnabled and onClose as given, a placeholder from T0.e_2.a, text and hint
 * colours from AppColors, and a SubmitHandler built from onTap.
 */
package app.ui

import Z.l3_2
import actions.ContextAction
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import c0.V1_2
import app.notes.ui.NoteTextFields
import input.SubmitCallback
import theme.AppColors
import theme.ThemeLocals
import util.ScreenEffects

class AdItemContent(
    onRetry: W9.a,
    onTap: SubmitCallback,
    noteHolder: Q.i_2,
    isEnabled: Boolean,
    onClose: CloseAction
) : W9.f_2 {
    @JvmField val onRetry: W9.a = onRetry
    /**
     * Typed as W9.a but only ever set from the SubmitCallback parameter, which is why the later
     * cast back to SubmitCallback when building the handler holds.
     */
    @JvmField val onTap: W9.a = onTap
    @JvmField val noteHolder: Q.i_2 = noteHolder
    @JvmField val isEnabled: Boolean = isEnabled
    @JvmField val onClose: W9.a = onClose

    override fun a(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c0.l
        val changed = (changedArg as Number).toInt()
        // Worked bits: changed = 16 gives 16 and 0x11 = 16, so if x() is also true only N() runs;
        // changed = 17 gives 17, so the full body runs whatever x() returns.
        if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
            (composer as c0.m_2).N()
        } else {
            val localContext = LocalContext
            val composerImpl = composer as c0.m_2
            val context = composerImpl.k(localContext) as Context
            composerImpl.U(-84137793)
            val contextChanged = composerImpl.i(context)
            var rememberedAction = composerImpl.H()
            val empty = c0.l.a.a
            // A new ContextAction with 4 is made only when i(context) reports a change or H()
            // returns the empty marker c0.l.a.a; otherwise the object H() returned is reused.
            if (contextChanged || rememberedAction === empty) {
                rememberedAction = ContextAction(context, 4)
                composerImpl.f0(rememberedAction)
            }
            val contextAction = rememberedAction as W9.a
            composerImpl.p(false)
            ScreenEffects.ActionsEffect(contextAction, this.onRetry, composerImpl, 0, 0)
            val modifier = androidx.compose.ui.g_2.a.q
            val measurePolicy = androidx.compose.foundation.layout.j_2.d(o0.d_2.a.a, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.f_2.c(modifier, composerImpl)
            val nodeFactory = N0.i_2.a.b_4
            if (composerImpl.a_3 !is c0.d_2) {
                c0.i_2.a()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            V1_2.a(N0.i_2.a.f, composerImpl, measurePolicy)
            V1_2.a(N0.i_2.a.e_3, composerImpl, localMap)
            val setCompositeKeyHash = N0.i_2.a.g
            // The key hash goes through m2.G_2.s when O is set or when H() no longer equals
            // compositeKeyHash.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                m2.G_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            V1_2.a(N0.i_2.a.d_4, composerImpl, materializedModifier)
            val placeholder = T0.e_2.a(2131820560, composerImpl)
            val baseStyle = l3_2.c(composerImpl).g
            composerImpl.U(80669495)
            val localColors = ThemeLocals.LocalAppColors
            val colors = composerImpl.k(localColors) as AppColors
            composerImpl.p(false)
            val textStyle = Y0.Y_2.a(baseStyle, colors.primaryText, 0L, c1.D_2.I, null, 0L, null, 0, 0L, null, null, 16777210)
            composerImpl.U(80669495)
            val hintColors = composerImpl.k(localColors) as AppColors
            composerImpl.p(false)
            val hintColor = hintColors.secondaryText
            composerImpl.U(2048406890)
            val submit = onTap
            val submitChanged = composerImpl.g(submit)
            var rememberedHandler = composerImpl.H()
            // Same pattern as the context action: the SubmitHandler is rebuilt only when g(submit)
            // reports a change to onTap or the slot is empty, so an unchanged onTap keeps the same
            // handler object.
            if (submitChanged || rememberedHandler === empty) {
                rememberedHandler = SubmitHandler(submit as SubmitCallback)
                composerImpl.f0(rememberedHandler)
            }
            val keyboardHandler = rememberedHandler as Q.b_2
            composerImpl.p(false)
            val paddedModifier = androidx.compose.foundation.layout.B_2.i(modifier, 16f, 0.0f, 2)
            NoteTextFields.NoteTextField(
                noteHolder, paddedModifier, placeholder, hintColor, textStyle, false, isEnabled, false, 0, onClose,
                6, 0, 0, keyboardHandler, null, null, null, composerImpl, 48, 6, 121248
            )
            composerImpl.p(true)
        }
        return J9.z_2.a
    }
}
