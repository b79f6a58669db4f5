/*
 * Holds two functions that follow the restart pattern: showAddLinkDialog wraps a LinkDialogBody in
 * DialogBase with 16f on all four sides, and titledSection draws a small label over a bordered
 * text field inside a column. Each function folds its arguments into changedFlags, two bits per
 * parameter, and skips its body when every field reads as unchanged and x() returns true. At the
 * end, each one registers a lambda that calls itself again with bit 0 set in changed.
 */
package app.backup2

import Z.B7_2
import Z.l3_2
import actions.KeyboardAction
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.V1_2
import app.components.AppTextField
import app.mail.ToggleState
import app.ui.accent.ColorScheme as AppColors
import app.ui.accent.LocalAccentColors as LocalAppColors
import app.compiled.*
import app.compiled.names.*

fun showAddLinkDialog(
    state: ToggleState,
    title: String,
    hint: String,
    onAddLink: (String, String) -> Unit,
    composer: c0.l,
    changed: Int,
) {
    val composerImpl = composer as c0.m_2
    composerImpl.W(-1034892093)
    var changedFlags: Int
    // The state field is computed only when the caller left bits 1 and 2 clear. Bit 8 picks i over
    // g for the comparison, and the field becomes 4 on a reported change and 2 otherwise.
    if ((changed and 6) == 0) {
        changedFlags = (if (if ((changed and 8) == 0) composerImpl.g(state) else composerImpl.i(state)) 4 else 2) or changed
    } else {
        changedFlags = changed
    }
    if ((changed and 0x30) == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(hint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedFlags = changedFlags or (if (composerImpl.i(onAddLink)) 2048 else 1024)
    }
    // An unchanged call yields 2 + 16 + 128 + 1024 = 1170, and the mask 0x493 keeps those bits
    // plus bit 0. Any reported change, or a set bit 0, therefore makes the test fail and the
    // dialog is drawn.
    if ((changedFlags and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val padding = 16f
        // Only the state's field (changedFlags and 0xe) is forwarded, with 0x30030 OR'd in, while
        // the body lambda captures all four arguments.
        DialogBase(
            state,
            E.f0_2(padding, padding, padding, padding),
            null,
            null,
            false,
            k0.h_2.c(-786782818, LinkDialogBody(onAddLink, state, title, hint), composerImpl),
            composerImpl,
            (changedFlags and 0xe) or 0x30030,
            28
        )
    }
    // The lambda is attached only when r() returns non-null, and it passes changed or 1 so that
    // the rerun sees bit 0 set.
    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        // Recompose this dialog with the same arguments.
        endRestartGroup.d = { composer2: c0.l, _: Int ->
            showAddLinkDialog(state, title, hint, onAddLink, composer2, changed or 1)
        }
    }
}

fun titledSection(
    title: String,
    state: Q.i_2,
    modifier: androidx.compose.ui.g_2,
    linkStore: t0.A_2?,
    imeAction: Int,
    keyboardType: Int,
    composer: c0.l,
    changed: Int,
    defaults: Int,
) {
    var linkStore = linkStore
    var imeAction = imeAction
    var keyboardType = keyboardType
    val composerImpl = composer as c0.m_2
    composerImpl.W(-1748042603)
    var changedFlags: Int
    if ((changed and 6) == 0) {
        changedFlags = (if (composerImpl.g(title)) 4 else 2) or changed
    } else {
        changedFlags = changed
    }
    if ((changed and 0x30) == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(modifier)) 256 else 128)
    }
    // A parameter that takes its default gets both bits of its field set (0xc00 here). Under the
    // skip mask only the lower bit, 0x400, survives, which is the same bit an unchanged argument
    // gives, so a defaulted parameter never counts as a change.
    val linkStoreDefault = defaults and 8
    if (linkStoreDefault != 0) {
        changedFlags = changedFlags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(linkStore)) 2048 else 1024)
    }
    val imeActionDefault = defaults and 0x10
    if (imeActionDefault != 0) {
        changedFlags = changedFlags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        changedFlags = changedFlags or (if (composerImpl.e(imeAction)) 16384 else 8192)
    }
    val keyboardTypeDefault = defaults and 0x20
    if (keyboardTypeDefault != 0) {
        changedFlags = changedFlags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        changedFlags = changedFlags or (if (composerImpl.e(keyboardType)) 131072 else 65536)
    }
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value reached when all six fields are
    // unchanged or defaulted, so the body is skipped only then and only if x() returns true.
    if ((changedFlags and 0x12493) == 74898 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // Defaults are resolved only on the drawing path. For example, defaults 40 (8 + 32) sets
        // linkStore to null and keyboardType to 0, and keeps the imeAction passed in.
        if (linkStoreDefault != 0) {
            linkStore = null
        }
        if (imeActionDefault != 0) {
            imeAction = 7
        }
        if (keyboardTypeDefault != 0) {
            keyboardType = 0
        }
        val companion = androidx.compose.ui.g_2.a.q
        // The focus wrapper is added only when linkStore is non-null; with null, the field is
        // built on the plain companion modifier instead.
        val focusModifier: androidx.compose.ui.g_2 =
            if (linkStore != null) androidx.compose.ui.focus.g_2.a(companion, linkStore) else companion
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b_4) as Context
        val fillModifier = modifier.z(androidx.compose.foundation.layout.G_2.a_3)
        val column = E.h_2.a(E.c_2.c, o0.d_2.a.m, composerImpl, 0)
        val hash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.f_2.c(fillModifier, composerImpl)
        val factory = N0.i_2.a.b_4
        // Emit the layout node of the column.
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
        V1_2.a(N0.i_2.a.f, composerImpl, column)
        V1_2.a(N0.i_2.a.e_3, composerImpl, localMap)
        val setHash = N0.i_2.a.g
        if (composerImpl.O || composerImpl.H() != hash) {
            m2.G_2.s(hash, composerImpl, hash, setHash)
        }
        V1_2.a(N0.i_2.a.d_4, composerImpl, materialized)
        val fontSize = l1.w_2.b(12)
        B7_2.b(
            title,
            androidx.compose.foundation.layout.B_2.k(companion, 0.0f, 0.0f, 0.0f, 8f, 7),
            0L,
            fontSize,
            null,
            null,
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
            (changedFlags and 0xe) or 0xc30,
            0,
            131060
        )
        composerImpl.U(80669495)
        val colors = composerImpl.k(LocalAppColors) as AppColors
        composerImpl.p(false)
        val background = colors.fieldBackground
        composerImpl.U(-304014299)
        val shapes = l3_2.b(composerImpl)
        composerImpl.p(false)
        // The field's chain starts from focusModifier, not from the caller's modifier, which is
        // applied only to the surrounding column.
        val border = androidx.compose.foundation.layout.B_2.g(
            androidx.compose.foundation.d_2.a(focusModifier, background, shapes.b),
            14f
        )
        val lineLimits = Q.h_2.c_2.b
        composerImpl.U(1465109597)
        val contextChanged = composerImpl.i(context)
        var rememberedValue = composerImpl.H()
        // The keyboard action is rebuilt only when context reports a change or nothing is stored
        // yet.
        if (contextChanged || rememberedValue == c0.l.a.a) {
            rememberedValue = KeyboardAction(context, 1)
            composerImpl.f0(rememberedValue)
        }
        val onImeAction = rememberedValue as () -> Unit
        composerImpl.p(false)
        // The first flags value moves the state's field down from bits 4–5 to bits 1–2. The second
        // combines imeAction's field shifted down by 12, keyboardType's field shifted down by 9,
        // and the fixed 0x6030.
        AppTextField(
            state,
            border,
            null,
            0L,
            null,
            false,
            false,
            false,
            0,
            onImeAction,
            imeAction,
            0,
            keyboardType,
            null,
            lineLimits,
            null,
            null,
            composerImpl,
            (changedFlags shr 3) and 0xe,
            ((changedFlags shr 12) and 0xe) or 0x6030 or ((changedFlags shr 9) and 0x380),
            107004
        )
        composerImpl.p(true)
    }
    val endRestartGroup = composerImpl.r()
    // The defaults mask is passed on unchanged, so a rerun resolves the same defaults again.
    if (endRestartGroup != null) {
        // Recompose this section with the resolved arguments.
        endRestartGroup.d = { composer2: c0.l, _: Int ->
            titledSection(title, state, modifier, linkStore, imeAction, keyboardType, composer2, changed or 1, defaults)
        }
    }
}
