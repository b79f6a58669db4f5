/*
 * Builds a theme card's body by hand against the composer: an outer top-start box holds a column
 * with a grid of colour swatches and a round accent icon, and, only when selected is true, a
 * corner badge drawn over the column. invoke receives the ColumnScope, the composer and the
 * changed bits, and uses the ColumnScope only to push the icon to the end edge. Every node goes
 * through the same sequence: the applier check, Y(), l(constructor) or i0() depending on O, then
 * the measure policy, locals, key hash and modifier setters. The trailing p calls sit in reverse
 * of the order the nodes were opened, so adding a node means repeating that whole sequence in
 * place.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package j8

import app.compiled.*

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.ColumnScope as k

import app.icons.BillingThemeIcon as x0_2
import app.icons.BillingSimpleCheckIcon as z_2
import app.ui.accent.LocalAccentColors

import androidx.compose.runtime.Composer as l
import androidx.compose.runtime.Composer as m_2

import app.compiled.CompiledKeyHash as G_2
import app.compiled.CompiledUpdater as V1_2

/** Body of a theme card: the colour swatches and the theme icon, plus a badge in the corner when selected. */
class ThemeCardContent(val selected: Boolean) : (Any?, Any?, Any?) -> Any? {

    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val columnScope = o1 as k
        val composer = o2 as l
        val changed = (o3 as Number).toInt()
        // 0x11 keeps bits 0x10 and 0x1, and the test holds only when 0x10 is set and 0x1 is clear.
        // For example, changed 16 gives 16 and lets x() decide, while 17 gives 17 and always draws
        // the card. When x() returns true, only N() runs and nothing below is emitted.
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else {
            val modifier = Modifier
            // The outer box is the parent that lets the badge further down sit over the column's
            // top end corner.
            val outerPolicy = ComposeInternals.box(Alignment.TopStart, false)
            val composerImpl = composer as m_2
            val outerKeyHash = composerImpl.P
            val outerLocals = composerImpl.m()
            val outerModifier = ComposeInternals.materialize(composer, modifier)
            val constructor = ComposeInternals.constructor()
            // a_3 is checked once and the result is reused before each later node. When a_3 is not
            // an Applier, invalidApplier() runs and the NullPointerException stops composition
            // before Y() is reached.
            val hasApplier = composerImpl.a_3 is Applier<*>
            if (!hasApplier) {
                ComposeInternals.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = ComposeInternals.setMeasurePolicy()
            V1_2.a(setMeasurePolicy, composer, outerPolicy)
            val setLocals = ComposeInternals.setResolvedCompositionLocals()
            V1_2.a(setLocals, composer, outerLocals)
            val setKeyHash = ComposeInternals.setCompositeKeyHash()
            // G_2.s runs only when O is true or H() differs from the hash read from P before this
            // node, so an unchanged hash skips the call.
            if (composerImpl.O || composerImpl.H() != outerKeyHash) {
                G_2.s(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeInternals.setModifier()
            V1_2.a(setModifier, composer, outerModifier)
            // boxScope is taken here but used only by the badge, which must align against the
            // outer box rather than the column.
            val boxScope = ComposeInternals.boxScope()
            // The column reuses the constructor and setters fetched for the outer box; only its
            // policy, hash, locals and modifier are new.
            val columnPolicy = ComposeInternals.column(Arrangement.Top, Alignment.Start, composer)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = ComposeInternals.materialize(composer, modifier)
            if (!hasApplier) {
                ComposeInternals.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            V1_2.a(setMeasurePolicy, composer, columnPolicy)
            V1_2.a(setLocals, composer, columnLocals)
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                G_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            V1_2.a(setModifier, composer, columnModifier)
            val swatchesModifier = modifier.padding(12f.dp)
            val spacing = 8f
            @Suppress("UNCHECKED_CAST")
            composer.call { FlowRow(swatchesModifier, Arrangement.spacedBy(spacing.dp), Arrangement.spacedBy(spacing.dp), maxItemsInEachRow = 2, content = ThemeSwatchRow as @Composable FlowRowScope.() -> Unit) }
            val iconAlignment = Alignment.End
            val element = with(columnScope) { Modifier.align(iconAlignment) }
            val iconPadding = 16f
            // Padding comes before size and clip, so the 50dp circle sits 4dp below the swatches
            // and 16dp from the end and bottom edges. Clip comes before background, so the
            // rectangle fill shows as a circle.
            val iconModifier = element.padding(top = 4f.dp, end = iconPadding.dp,
                    bottom = iconPadding.dp).size(50f.dp).clip(CircleShape)
            val iconBackground = composer.k(LocalAccentColors).accent
            val rectangle = RectangleShape
            val iconBoxModifier = iconModifier.background(iconBackground, rectangle)
            val center = Alignment.Center
            val iconBoxPolicy = ComposeInternals.box(center, false)
            val iconBoxKeyHash = composerImpl.P
            val iconBoxLocals = composerImpl.m()
            val iconBoxMaterialized = ComposeInternals.materialize(composer, iconBoxModifier)
            if (!hasApplier) {
                ComposeInternals.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            V1_2.a(setMeasurePolicy, composer, iconBoxPolicy)
            V1_2.a(setLocals, composer, iconBoxLocals)
            if (composerImpl.O || composerImpl.H() != iconBoxKeyHash) {
                G_2.s(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
            }
            V1_2.a(setModifier, composer, iconBoxMaterialized)
            val themeIcon = x0_2.getIcon()
            val iconTint = composer.k(LocalAccentColors).onAccent
            val iconSize = 24f
            // iconBoxPolicy centres the 24dp icon in the 50dp circle, leaving (50 - 24) / 2 = 13dp
            // on each side.
            composer.call { Icon(themeIcon, null, modifier.size(iconSize.dp), iconTint) }
            // These two p(true) calls follow the icon box and then the column, in reverse of their
            // opening order.
            composerImpl.p(true)
            composerImpl.p(true)
            // U(-2001626984) is called whether or not selected is true, and the p(false) after the
            // if runs in both cases, so the calls stay balanced when selected flips.
            composerImpl.U(-2001626984)
            if (selected) {
                // Badge aligned to the top end corner of the card
                val badgeModifier = with(boxScope) { modifier.align(
                        Alignment.TopEnd) }.size(48f.dp).clip(RoundedCornerShape(0, 50, 50, 5)).background(composer.k(LocalAccentColors).accent, rectangle)
                // The badge corner percents run top-start 0, top-end 50, bottom-end 50 and
                // bottom-start 5. On the 48dp box that rounds the end-side corners by 24dp and the
                // bottom-start corner by 2.4dp. Because the badge comes after the column in the
                // outer box, it is drawn over the top end of the swatches.
                val badgePolicy = ComposeInternals.box(center, false)
                val badgeKeyHash = composerImpl.P
                val badgeLocals = composerImpl.m()
                val badgeMaterialized = ComposeInternals.materialize(composer, badgeModifier)
                if (!hasApplier) {
                    ComposeInternals.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                V1_2.a(setMeasurePolicy, composer, badgePolicy)
                V1_2.a(setLocals, composer, badgeLocals)
                if (composerImpl.O || composerImpl.H() != badgeKeyHash) {
                    G_2.s(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                }
                V1_2.a(setModifier, composer, badgeMaterialized)
                val badgeIcon = z_2.getIcon()
                val badgeTint = composer.k(LocalAccentColors).onAccent
                // The check icon reuses iconSize, so it is 24dp, centred inside the 48dp badge by
                // badgePolicy.
                composer.call { Icon(badgeIcon, null, modifier.size(iconSize.dp), badgeTint) }
                composerImpl.p(true)
            }
            // p(false) matches U(-2001626984), and the last p(true) matches the outer box.
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
