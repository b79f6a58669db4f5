/*
 * Draws the theme picker. ThemeScreen wraps a Scaffold whose top bar is ThemeTopBar and whose
 * body, through ThemeListContent, is ThemeList's adaptive grid. Each grid item is a ThemeChip
 * wrapped in ProvideAccentColors for that item's own theme. The current theme is passed down and
 * compared with each item to set selected, and a tap calls onSelected with that item's theme. The
 * three hand-written functions build a dirty mask from g, h or i on each argument. Each one runs
 * its body unless every slot holds its low value and x() returns true, and registers a re-run with
 * bit 0 of changed set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package j8

import app.compiled.*

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvavia.notes.R

import androidx.compose.foundation.layout.PaddingValues as f0_2

import app.ui.accent.ColorScheme as AppColors
import app.ui.accent.AppTheme
import app.ui.accent.ProvideAccentColors
import app.ui.accent.LocalAccentColors as LocalAppColors

import androidx.compose.material3.CardColors as O_2
import androidx.compose.material3.Shapes as Q5_2

import androidx.compose.runtime.ScopeUpdateScope as Q0_2
import androidx.compose.runtime.Composer as l
import androidx.compose.runtime.Composer as m_2

import androidx.compose.foundation.BorderStroke as B_2

/** The colour scheme's composition local, as this file types it. */
private typealias S1_2 = androidx.compose.runtime.ProvidableCompositionLocal<AppColors>

/**
 * A single theme option rendered as an outlined card.
 * The selected card gets a thicker border in the accent colour,
 * the others a thin border in the outline colour.
 */
fun ThemeChip(
    changed: Int,
    onSelected: () -> Unit,
    modifier: Modifier?,
    composer: l,
    selected: Boolean,
) {
    val composerImpl = composer as m_2
    composerImpl.W(-90438987)
    var dirty: Int
    // Each argument gets a two-bit slot: selected at 0x6, onSelected at 0x30 and modifier at
    // 0x180. A slot already set in changed is kept as it is. Otherwise it becomes the high value
    // (4, 32 or 256) when h, i or g returns true, and the low value (2, 16 or 128) when it returns
    // false.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelected)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty
    // 0x93 picks the low bit of each slot plus bit 0x1, and 146 is 2|16|128. The skip therefore
    // needs all three low values and bit 0 clear. For example, changed 0 with every check false
    // gives 146 and lets x() decide. If h(selected) is true instead, dirty is 148, which masks to
    // 144, so the card is drawn.
    if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val border: B_2
        // The two branches open groups with different keys (866997494 and 867057045) around the
        // same nested 80669495 lookup, and they differ otherwise only in width and colour.
        if (selected) {
            composerImpl.U(866997494)
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            border = BorderStroke(5f.dp, colors.accent)
            composerImpl.p(false)
        } else {
            composerImpl.U(867057045)
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.p(false)
            border = BorderStroke(1f.dp, colors.outline)
            composerImpl.p(false)
        }
        composerImpl.U(-304014299)
        val shapes: Q5_2 = composerImpl.call { MaterialTheme.shapes }
        composerImpl.p(false)
        val shape = shapes.large
        composerImpl.U(80669495)
        val colorsLocal: S1_2 = LocalAppColors
        // Both reads of LocalAppColors return the scheme from the nearest ProvideAccentColors,
        // which ThemeList sets per item, so each card takes its container colours from its own
        // theme.
        val containerColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        val containerColor = containerColors.container
        composerImpl.U(80669495)
        val contentColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        val cardColors: O_2 = composerImpl.call { CardDefaults.cardColors(containerColor, contentColors.onContainer) }
        // ThemeCardContent receives the same selected flag, so the badge always matches the
        // border. The lambda is remembered under the fixed key -217619170.
        val content = composerImpl.call { rememberComposableLambda(-217619170, true, ThemeCardContent(selected)) }
        val shifted = dirtyAll shr 3
        @Suppress("UNCHECKED_CAST")
        composerImpl.call { Card(onSelected, modifier ?: Modifier, shape = shape, colors = cardColors, border = border,
                content = content.typed()) }
    }
    // r() may return null, in which case no re-run is registered. The re-run passes changed with
    // bit 0 set, and since 0x93 includes bit 0, the skip test cannot match then, so the card is
    // drawn.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = { c, _ -> ThemeChip(changed or 1, onSelected, modifier, c, selected) }
    }
}

/** Adaptive grid with one card per theme. */
fun ThemeList(
    theme: AppTheme?,
    themes: List<AppTheme>,
    onSelected: (AppTheme) -> Unit,
    modifier: Modifier?,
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
    // 0xc00 is forced in, so the modifier slot is never checked with g. 0x493 is the low bits 2,
    // 16 and 128, plus bit 0x400 of the forced slot, plus bit 0x1. 1170 is 0x492, so with 0x400
    // always present the skip needs theme, themes and onSelected at their low values and bit 0
    // clear.
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onSelected)) 256 else 128) else dirty) or 0xc00
    val usedModifier: Modifier?
    if ((dirtyAll and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
        usedModifier = modifier
    } else {
        val baseModifier = Modifier
        val spacing = 8f
        val gridModifier = baseModifier.padding(horizontal = spacing.dp)
        val columns = GridCells.Adaptive(160f.dp)
        val horizontalArrangement = Arrangement.spacedBy(spacing.dp)
        val verticalArrangement = Arrangement.spacedBy(spacing.dp)
        val contentPadding: f0_2 = PaddingValues(bottom = 32f.dp)
        composerImpl.U(-589410270)
        // The item lambda is rebuilt when theme, themes or onSelected change
        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0) or
                (if ((dirtyAll and 0x380) != 256) 0 else 1)
        var remembered = composerImpl.H()
        // Each invalid term is 1 only for its slot's high value: theme 4 under 0xe, themes 32
        // under 0x70, onSelected 256 under 0x380. For example, dirtyAll 0xc92 masks to 2, 0x10 and
        // 0x80, giving 0, so the stored lambda is reused unless H() returns l.a.a.
        if (invalid != 0 || remembered === l.a.a) {
            // Each card is selected by an equality test of its item against theme, so a null theme
            // selects no card. ThemeChip gets changed 0 and a null modifier, so it checks every
            // argument itself.
            remembered = { grid: LazyGridScope -> grid.items(themes) { ProvideAccentColors(it, false) { ThemeChip(0, { onSelected(it) }, null, currentComposer, it == theme) } } }
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val gridContent = remembered as LazyGridScope.() -> Unit
        composerImpl.p(false)
        // Cells are at least 160dp wide, with as many per row as fit. They are 8dp apart, 8dp in
        // from each side, and leave 32dp clear at the bottom.
        composerImpl.call { LazyVerticalGrid(columns, gridModifier, contentPadding = contentPadding,
                verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement, content = gridContent) }
        usedModifier = baseModifier
    }
    // usedModifier is the caller's modifier after a skip but plain Modifier after the body ran,
    // and the re-run passes it back in as modifier.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = { c, _ -> ThemeList(theme, themes, onSelected, usedModifier, c, changed or 1) }
    }
}

/** Theme picker screen: a scaffold with a top bar and the grid of all themes. */
fun ThemeScreen(
    theme: AppTheme?,
    onSelected: (AppTheme) -> Unit,
    onNavigate: () -> Unit,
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
        // No argument is checked here, so the entries list is built only when H() returns l.a.a,
        // and afterwards the same list is handed on.
        if (remembered === l.a.a) {
            remembered = AppTheme.entries.toList()
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val themes = remembered as List<AppTheme>
        composerImpl.p(false)
        // BackHandler is always enabled, so the system back gesture calls onNavigate just as the
        // top bar's arrow does.
        composerImpl.call { BackHandler(true, onNavigate) }
        val topBar = composerImpl.call { rememberComposableLambda(792317348, true, @Composable { ThemeTopBar(onNavigate) }) }
        composerImpl.U(80669495)
        val colorsLocal: S1_2 = LocalAppColors
        val backgroundColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        // The scaffold uses the scheme's background and onBackground, while each card uses
        // container and onContainer from its own item's scheme.
        val containerColor = backgroundColors.background
        composerImpl.U(80669495)
        val contentColors = composerImpl.k(colorsLocal) as AppColors
        composerImpl.p(false)
        // ThemeListContent gets the remembered list, so the grid shows every AppTheme entry in
        // declaration order.
        val listContent = composerImpl.call { rememberComposableLambda(1866048111, true, ThemeListContent(theme, themes, onSelected)) }
        @Suppress("UNCHECKED_CAST")
        composerImpl.call { Scaffold(topBar = topBar as @Composable () -> Unit, containerColor = containerColor,
                contentColor = contentColors.onBackground, content = listContent.typed()) }
    }
    // As in ThemeChip, bit 0 in the re-run's changed makes the 0x93 test fail, so the screen body
    // runs.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = { c, _ -> ThemeScreen(theme, onSelected, onNavigate, c, changed or 1) }
    }
}

/** The theme picker's top bar: the title and a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ThemeTopBar(onNavigate: () -> Unit) {
    // The title comes from R.string.theme_title, and the arrow icon is given no content
    // description.
    TopAppBar(
        title = { Text(stringResource(R.string.theme_title)) },
        navigationIcon = { IconButton(onClick = onNavigate) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}
