/*
 * Builds the add-link dialog body: a heading, a title field and a hint field, each drawn by
 * titledSection, and a full-width PrimaryButton that runs a MultiCaseAction over both field
 * states. Four values are each created once, when the value read back equals the empty marker, and
 * then stored with f0: the two field states, a link store and a FocusEffect. The link store is
 * shared between the hint field's focus modifier and that effect. The button is enabled only while
 * the hint field holds text.
 */
package app.backup2

import Z.B7_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.components.PrimaryButton
import app.compiled.*
import app.compiled.names.*
import app.mail.ToggleState

class LinkDialogBody(
    val onAddLink: (String, String) -> Unit,
    val state: ToggleState,
    val title: String,
    val hint: String,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as c0.l
        val changed = (p3 as Number).toInt()
        // Skipping needs bit 4 set and bit 0 clear, so with 0x11 as the mask a flags value of 16
        // passes and 17 does not; even then, x() must also return true.
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as c0.m_2
            if (skipComposer.x()) {
                skipComposer.N()
                return Unit
            }
        }
        val localContext = AndroidCompositionLocals_androidKt.b_4
        val composerImpl = composer as c0.m_2
        val context = composerImpl.k(localContext) as Context
        composerImpl.U(729407806)
        var titleValue = composerImpl.H()
        val empty = c0.l.a.a
        if (titleValue == empty) {
            titleValue = Q.i_2(title, 2)
            composerImpl.f0(titleValue)
        }
        val titleState = titleValue as Q.i_2
        var hintValue = I2.a.j(composerImpl, false, 729410002)
        if (hintValue == empty) {
            // Start with the whole initial text selected.
            hintValue = Q.i_2(Y0.X_2.a(0, hint.length), hint)
            composerImpl.f0(hintValue)
        }
        val hintState = hintValue as Q.i_2
        var linkStoreValue = I2.a.j(composerImpl, false, 729415986)
        if (linkStoreValue == empty) {
            linkStoreValue = t0.A_2()
            composerImpl.f0(linkStoreValue)
        }
        val linkStore = linkStoreValue as t0.A_2
        var effectValue = I2.a.j(composerImpl, false, 729417937)
        if (effectValue == empty) {
            // The effect captures the same linkStore instance that is later handed to the hint
            // section, so both work on one object.
            effectValue = FocusEffect(linkStore, null)
            composerImpl.f0(effectValue)
        }
        val effect = effectValue as (Any?, Any?) -> Any?
        composerImpl.p(false)
        c0.W_2.e(effect, composerImpl, Unit)
        val titleText = T0.e_2.a(2131820750, composerImpl)
        val fontSize = l1.w_2.b(20)
        val fontWeight = c1.D_2.L
        val modifier = androidx.compose.ui.g_2.a.q
        val bottomPadding = 24f
        B7_2.b(
            titleText,
            androidx.compose.foundation.layout.B_2.k(modifier, 0.0f, 8f, 0.0f, bottomPadding, 5),
            0L,
            fontSize,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199728,
            0,
            131028
        )
        // The title section passes 6 and 0 but sets defaults 40 (bits 8 and 32). titledSection
        // therefore replaces linkStore with null and keyboardType with 0, and keeps the 6.
        titledSection(
            T0.e_2.a(2131820767, composerImpl),
            titleState,
            androidx.compose.foundation.layout.B_2.k(modifier, 0.0f, 0.0f, 0.0f, 16f, 7),
            null,
            6,
            0,
            composerImpl,
            25008,
            40
        )
        // The hint section gets the shared linkStore and 5. Its defaults value of 16 makes
        // titledSection use 7 in place of the 0 passed here.
        titledSection(
            T0.e_2.a(2131820605, composerImpl),
            hintState,
            androidx.compose.foundation.layout.B_2.k(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
            linkStore,
            0,
            5,
            composerImpl,
            200112,
            16
        )
        val fillMaxWidth = androidx.compose.foundation.layout.G_2.a_3
        val buttonText = T0.e_2.a(2131820605, composerImpl)
        // The hint's current text is read on every run, so an empty hint gives a disabled button
        // and a single character enables it.
        val enabled = hintState.c().C.length > 0
        composerImpl.U(729449680)
        val onAddLink = onAddLink
        val state = state
        val submitChanged = composerImpl.g(onAddLink) or composerImpl.i(state) or composerImpl.i(context)
        var submitValue = composerImpl.H()
        // The action is rebuilt when onAddLink, state or context reports a change, or on the first
        // pass. The two field states need no check because they are created only once above.
        if (submitChanged || submitValue == empty) {
            val action = MultiCaseAction(hintState, titleState, onAddLink, state, context)
            composerImpl.f0(action)
            submitValue = action
        }
        val onSubmit = submitValue as () -> Unit
        composerImpl.p(false)
        PrimaryButton(
            buttonText,
            fillMaxWidth,
            enabled,
            0L,
            0L,
            0,
            0,
            onSubmit,
            composerImpl,
            48,
            120
        )
        return Unit
    }
}
