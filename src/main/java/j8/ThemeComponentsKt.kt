package j8

import A9.ScreenRestartLambdas

import D8.GridContentLambdas

import E.f0_2

import H.k

import H7.GroupRestartLambdas
import H7.TopBarLambdas

import L7.AppColors
import L7.AppTheme
import L7.LocalAppColors

import W4.z4_2

import Z.L5_2
import Z.O_2
import Z.P_2
import Z.Q5_2
import Z.b0_2
import Z.l3_2

import c0.Q0_2
import c0.S1_2
import c0.l
import c0.m_2

import app.onboarding.ItemRestartLambdas

import w.B_2
import w.C_2

/**
 * A single theme option rendered as an outlined card.
 * The selected card gets a thicker border in the accent colour,
 * the others a thin border in the outline colour.
 */
fun ThemeChip(
    changed: Int,
    onSelected: W9.a,
    modifier: androidx.compose.ui.g_2?,
    composer: l,
    selected: Boolean,
) {
    val composerImpl = composer as m_2
    composerImpl.W(-90438987)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelected)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty
    // 146 is 0x92: selected, onSelected and modifier are all unchanged and bit 0 is clear, so the
    // card is not redrawn.
    if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val border: B_2
        // The two branches use different group keys, so switching selected replaces the border
        // group instead of patching it.
        if (selected) {
            composerImpl.U(866997494)
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            // The selected card's border is 5 wide in accent, against 1 wide in outline for the
            // others.
            border = C_2.a(5f, colors.accent)
            composerImpl.p(false)
        } else {
            composerImpl.U(867057045)
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            border = C_2.a(1f, colors.outline)
            composerImpl.p(false)
        }
        composerImpl.U(-304014299)
        val shapes: Q5_2 = l3_2.b(composerImpl)
        composerImpl.p(false)
        val shape = shapes.d
        composerImpl.U(80669495)
        val colorsLocal: S1_2 = LocalAppColors
        val containerColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        val containerColor = containerColors.container
        composerImpl.U(80669495)
        val contentColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        val cardColors: O_2 = P_2.a(containerColor, contentColors.onContainer, 0L, composerImpl, 12)
        val content = k0.h_2.c(-217619170, ThemeCardContent(selected), composerImpl)
        // Shifting by 3 moves the onSelected bits from 0x30 to 0xe and the modifier bits from
        // 0x180 to 0x70. For example, 0x130 becomes 0x26, giving 0x6 and 0x20.
        val shifted = dirtyAll shr 3
        b0_2.c(onSelected, modifier, false, shape, cardColors, null, border, null, content, composerImpl,
                (shifted and 0xe) or 0x6000000 or (shifted and 0x70))
    }
    // A scope exists only when this group can restart; it then reruns the chip with the same
    // arguments.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = ItemRestartLambdas(changed, 4, onSelected, modifier, selected)
    }
}

/** Adaptive grid with one card per theme. */
fun ThemeList(
    theme: AppTheme?,
    themes: List<AppTheme>,
    onSelected: W9.c_2,
    modifier: androidx.compose.ui.g_2?,
    composer: l,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.W(1612565884)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(theme)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(themes)) 32 else 16)
    }
    // 0xc00 fills the modifier slot, so modifier is never compared.
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onSelected)) 256 else 128) else dirty) or 0xc00
    val usedModifier: androidx.compose.ui.g_2?
    if ((dirtyAll and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
        usedModifier = modifier
    } else {
        val baseModifier = androidx.compose.ui.g_2.a.q
        val spacing = 8f
        val gridModifier = androidx.compose.foundation.layout.B_2.i(baseModifier, spacing, 0.0f, 2)
        val columns = H.b_2.a(160f)
        val horizontalArrangement = E.c_2.g(spacing)
        val verticalArrangement = E.c_2.g(spacing)
        val contentPadding: f0_2 = androidx.compose.foundation.layout.B_2.c(0.0f, 0.0f, 0.0f, 32f, 7)
        composerImpl.U(-589410270)
        // The item lambda is rebuilt when theme, themes or onSelected change
        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0) or
                (if ((dirtyAll and 0x380) != 256) 0 else 1)
        var remembered = composerImpl.H()
        // l.a.a marks an empty slot, so the lambda is also built on the first pass.
        if (invalid != 0 || remembered === l.a.a) {
            remembered = GridContentLambdas(themes, theme, onSelected, 11)
            composerImpl.f0(remembered)
        }
        val gridContent = remembered as W9.c_2
        composerImpl.p(false)
        k.c(columns, gridModifier, null, contentPadding, false, horizontalArrangement, verticalArrangement, null, false,
                null, gridContent, composerImpl, 1772544, 0, 916)
        // On the composed path the restart lambda gets the base modifier; on a skip it keeps the
        // one passed in.
        usedModifier = baseModifier
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = GroupRestartLambdas(theme, themes, onSelected, usedModifier, changed, 7)
    }
}

/** Theme picker screen: a scaffold with a top bar and the grid of all themes. */
fun ThemeScreen(
    theme: AppTheme?,
    onSelected: W9.c_2,
    onNavigate: W9.a,
    composer: l,
    changed: Int,
) {
    val composerImpl = composer as m_2
    composerImpl.W(-706383648)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(theme)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onNavigate)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.U(-251318611)
        var remembered = composerImpl.H()
        if (remembered === l.a.a) {
            // The list of all themes is built once and then remembered, since the entries do not
            // change between passes.
            remembered = AppTheme.entries.toList()
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val themes = remembered as List<AppTheme>
        composerImpl.p(false)
        // Shifting right by 3 moves onNavigate's bits from 0x380 down to 0x70, so 0x100 becomes
        // 0x20. The 6 fills the first slot for the constant true.
        z4_2.a(true, onNavigate, composerImpl, ((dirty shr 3) and 0x70) or 6)
        val topBar = k0.h_2.c(792317348, TopBarLambdas(3, onNavigate), composerImpl)
        composerImpl.U(80669495)
        val colorsLocal: S1_2 = LocalAppColors
        val backgroundColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        val containerColor = backgroundColors.background
        composerImpl.U(80669495)
        val contentColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        L5_2.a(null, topBar, null, null, null, 0, containerColor, contentColors.onBackground, null,
                k0.h_2.c(1866048111, ThemeListContent(theme, themes, onSelected), composerImpl), composerImpl,
                805306416, 317)
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = ScreenRestartLambdas(theme, onSelected, onNavigate, changed, 16)
    }
}
