@file:OptIn(InternalComposeApi::class)

package j8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import app.icons.BillingSimpleCheckIcon
import app.icons.BillingThemeIcon
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors

/** Body of a theme card: the colour swatches and the theme icon, plus a badge in the corner when selected. */
class ThemeCardContent(val selected: Boolean) : (Any?, Any?, Any?) -> Any? {

    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val columnScope = o1 as ColumnScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // 16 means bit 4 is set and bit 0 is clear, so there is no forced pass. The column scope
        // is never compared, so only this mask decides skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The outer box holds the column and, when selected, the badge drawn over it.
            val outerPolicy = ComposeInternals.box(Alignment.TopStart, false)
            val composerImpl = composer
            val outerKeyHash = composerImpl.compoundKeyHash
            val outerLocals = composerImpl.currentCompositionLocalMap
            val outerModifier = ComposeInternals.materialize(composer, modifier)
            val constructor = ComposeInternals.constructor()
            // Every node below is built only with the expected applier; with any other it throws
            // before a node is opened.
            val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
            if (!hasApplier) {
                error("Invalid applier")
            }
            // On insert a fresh node is made from the constructor; otherwise the existing node is
            // reused and only its setters run.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeInternals.setMeasurePolicy()
            composer.set(setMeasurePolicy, outerPolicy)
            val setLocals = ComposeInternals.setResolvedCompositionLocals()
            composer.set(setLocals, outerLocals)
            val setKeyHash = ComposeInternals.setCompositeKeyHash()
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged node is not rewritten.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                composerImpl.updateRememberedValue(outerKeyHash)
                composerImpl.apply(outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeInternals.setModifier()
            composer.set(setModifier, outerModifier)
            // Kept so the badge can later align itself inside this outer box.
            val boxScope = ComposeInternals.boxScope()
            val columnPolicy = ComposeInternals.column(Arrangement.Top, Alignment.Start, composer)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = ComposeInternals.materialize(composer, modifier)
            if (!hasApplier) {
                error("Invalid applier")
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            composer.set(setMeasurePolicy, columnPolicy)
            composer.set(setLocals, columnLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash)
                composerImpl.apply(columnKeyHash, setKeyHash)
            }
            composer.set(setModifier, columnModifier)
            val swatchesModifier = modifier.padding(12f.dp)
            val spacing = 8f
            // The swatch row is a shared singleton, so the same content instance is passed on
            // every pass. 8 is the spacing in both directions.
            @Suppress("UNCHECKED_CAST")
            composer.call { FlowRow(swatchesModifier, Arrangement.spacedBy(spacing.dp), Arrangement.spacedBy(spacing.dp),
                    maxItemsInEachRow = 2, content = ThemeSwatchRow as @Composable FlowRowScope.() -> Unit) }
            val iconAlignment = Alignment.End
            val iconPadding = 16f
            // The icon box is 50 in size, and the 24 sized icon is centred inside it.
            val iconModifier = with(columnScope) { Modifier.align(iconAlignment) }.padding(top = 4f.dp, end = iconPadding.dp,
                    bottom = iconPadding.dp).size(50f.dp).clip(CircleShape)
            val iconBackground = (composer.consume(LocalAccentColors) as ColorScheme).accent
            val rectangle = RectangleShape
            val iconBoxModifier = iconModifier.background(iconBackground, rectangle)
            val center = Alignment.Center
            val iconBoxPolicy = ComposeInternals.box(center, false)
            val iconBoxKeyHash = composerImpl.compoundKeyHash
            val iconBoxLocals = composerImpl.currentCompositionLocalMap
            val iconBoxMaterialized = ComposeInternals.materialize(composer, iconBoxModifier)
            if (!hasApplier) {
                error("Invalid applier")
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            composer.set(setMeasurePolicy, iconBoxPolicy)
            composer.set(setLocals, iconBoxLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != iconBoxKeyHash) {
                composerImpl.updateRememberedValue(iconBoxKeyHash)
                composerImpl.apply(iconBoxKeyHash, setKeyHash)
            }
            composer.set(setModifier, iconBoxMaterialized)
            val themeIcon = BillingThemeIcon.getIcon()
            val iconTint = (composer.consume(LocalAccentColors) as ColorScheme).onAccent
            val iconSize = 24f
            composer.call { Icon(themeIcon, null, modifier.size(iconSize.dp), iconTint) }
            // These two closes end the icon box and then the column, the reverse of the order they
            // were opened.
            composerImpl.endNode()
            composerImpl.endNode()
            // The badge sits in its own group, so toggling selected only inserts or removes the
            // badge nodes.
            composerImpl.startReplaceGroup(-2001626984)
            if (selected) {
                // Badge aligned to the top end corner of the card
                val badgeModifier = with(boxScope) { modifier.align(Alignment.TopEnd) }.size(48f.dp)
                        .clip(RoundedCornerShape(0, 50, 50, 5)).background((composer.consume(LocalAccentColors) as ColorScheme).accent, rectangle)
                val badgePolicy = ComposeInternals.box(center, false)
                val badgeKeyHash = composerImpl.compoundKeyHash
                val badgeLocals = composerImpl.currentCompositionLocalMap
                val badgeMaterialized = ComposeInternals.materialize(composer, badgeModifier)
                if (!hasApplier) {
                    error("Invalid applier")
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                composer.set(setMeasurePolicy, badgePolicy)
                composer.set(setLocals, badgeLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                    composerImpl.updateRememberedValue(badgeKeyHash)
                    composerImpl.apply(badgeKeyHash, setKeyHash)
                }
                composer.set(setModifier, badgeMaterialized)
                val badgeIcon = BillingSimpleCheckIcon.getIcon()
                val badgeTint = (composer.consume(LocalAccentColors) as ColorScheme).onAccent
                composer.call { Icon(badgeIcon, null, modifier.size(iconSize.dp), badgeTint) }
                composerImpl.endNode()
            }
            // This closes the badge group, and the next line closes the outer box opened first.
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        return Unit
    }
}
