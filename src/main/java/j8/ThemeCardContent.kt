package j8

import E.A_2
import E.k

import J7.x0_2
import J7.z_2

import N0.i_2

import W4.x4_2

import Z.i3_2

import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.o_2

import c0.V1_2
import c0.l
import c0.m_2

import m2.G_2

import app.cache.actions.c0_2

/** Body of a theme card: the colour swatches and the theme icon, plus a badge in the corner when selected. */
class ThemeCardContent(val selected: Boolean) : W9.f_2 {

    override fun a(o1: Any?, o2: Any?, o3: Any?): Any? {
        val columnScope = o1 as k
        val composer = o2 as l
        val changed = (o3 as Number).toInt()
        // 16 means bit 4 is set and bit 0 is clear, so there is no forced pass. The column scope
        // is never compared, so only this mask decides skipping.
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else {
            val modifier = androidx.compose.ui.g_2.a.q
            // The outer box holds the column and, when selected, the badge drawn over it.
            val outerPolicy = j_2.d(o0.d_2.a.a, false)
            val composerImpl = composer as m_2
            val outerKeyHash = composerImpl.P
            val outerLocals = composerImpl.m()
            val outerModifier = androidx.compose.ui.f_2.c(modifier, composer)
            val constructor: W9.a = i_2.a.b_4
            // Every node below is built only with the expected applier; with any other it throws
            // before a node is opened.
            val hasApplier = composerImpl.a_3 is c0.d_2
            if (!hasApplier) {
                c0.i_2.a()
                throw NullPointerException()
            }
            // On insert a fresh node is made from the constructor; otherwise the existing node is
            // reused and only its setters run.
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy: W9.e_2 = i_2.a.f
            V1_2.a(setMeasurePolicy, composer, outerPolicy)
            val setLocals: W9.e_2 = i_2.a.e_3
            V1_2.a(setLocals, composer, outerLocals)
            val setKeyHash: W9.e_2 = i_2.a.g
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged node is not rewritten.
            if (composerImpl.O || composerImpl.H() != outerKeyHash) {
                G_2.s(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier: W9.e_2 = i_2.a.d_4
            V1_2.a(setModifier, composer, outerModifier)
            // Kept so the badge can later align itself inside this outer box.
            val boxScope = o_2.a_3
            val columnPolicy: E.j_2 = E.h_2.a(E.c_2.c, o0.d_2.a.m, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.f_2.c(modifier, composer)
            if (!hasApplier) {
                c0.i_2.a()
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
            val swatchesModifier = B_2.g(modifier, 12f)
            val spacing = 8f
            // The swatch row is a shared singleton, so the same content instance is passed on
            // every pass. 8 is the spacing in both directions.
            A_2.a(swatchesModifier, E.c_2.g(spacing), E.c_2.g(spacing), null, 2, 0, null, ThemeSingletons.swatchRow, composer, 12607926, 104)
            val iconAlignment = o0.d_2.a.o
            val element = HorizontalAlignElement(iconAlignment)
            val iconPadding = 16f
            // The icon box is 50 in size, and the 24 sized icon is centred inside it.
            val iconModifier = s0.f_2.a(androidx.compose.foundation.layout.G_2.j(B_2.k(element, 0.0f, 4f, iconPadding,
                    iconPadding, 1), 50f), N.g_2.a)
            val iconBackground = x4_2.b(composer).a
            val rectangle = c0_2.a
            val iconBoxModifier = androidx.compose.foundation.d_2.a(iconModifier, iconBackground, rectangle)
            val center = o0.d_2.a.e
            val iconBoxPolicy = j_2.d(center, false)
            val iconBoxKeyHash = composerImpl.P
            val iconBoxLocals = composerImpl.m()
            val iconBoxMaterialized = androidx.compose.ui.f_2.c(iconBoxModifier, composer)
            if (!hasApplier) {
                c0.i_2.a()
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
            val themeIcon = x0_2.a()
            val iconTint = x4_2.b(composer).b
            val iconSize = 24f
            i3_2.b(themeIcon, null, androidx.compose.foundation.layout.G_2.j(modifier, iconSize), iconTint, composer, 432, 0)
            // These two closes end the icon box and then the column, the reverse of the order they
            // were opened.
            composerImpl.p(true)
            composerImpl.p(true)
            // The badge sits in its own group, so toggling selected only inserts or removes the
            // badge nodes.
            composerImpl.U(-2001626984)
            if (selected) {
                // Badge aligned to the top end corner of the card
                val badgeModifier = androidx.compose.foundation.d_2.a(s0.f_2.a(androidx.compose.foundation.layout.G_2.j(boxScope.a(modifier,
                        o0.d_2.a.c), 48f), N.g_2.b(0, 50, 50, 5)), x4_2.b(composer).a, rectangle)
                val badgePolicy = j_2.d(center, false)
                val badgeKeyHash = composerImpl.P
                val badgeLocals = composerImpl.m()
                val badgeMaterialized = androidx.compose.ui.f_2.c(badgeModifier, composer)
                if (!hasApplier) {
                    c0.i_2.a()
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
                val badgeIcon = z_2.a()
                val badgeTint = x4_2.b(composer).b
                i3_2.b(badgeIcon, null, androidx.compose.foundation.layout.G_2.j(modifier, iconSize), badgeTint, composer, 432, 0)
                composerImpl.p(true)
            }
            // This closes the badge group, and the next line closes the outer box opened first.
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return J9.z_2.a
    }
}
