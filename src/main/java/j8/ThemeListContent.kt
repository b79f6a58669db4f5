package j8

import E.d0_2

import J9.z_2

import L7.AppTheme

import N0.i_2

import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.G_2
import androidx.compose.foundation.layout.j_2

import c0.V1_2
import c0.l
import c0.m_2

/** Scaffold body: the theme grid inside a box padded by the scaffold's inner padding. */
class ThemeListContent(
    val theme: AppTheme?,
    val themes: List<AppTheme>,
    val onSelected: W9.c_2,
) : W9.f_2 {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as d0_2
        val composer = o1 as l
        val changed = (o2 as Number).toInt()
        // Bits 0x6 carry the padding's change state; when they are 0, the padding is compared,
        // marking 4 if it differs or 2 if not.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).g(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as m_2).x()) {
            composer.N()
        } else {
            // The scaffold's inner padding is applied here, so the grid is not laid under the top
            // bar.
            val modifier = B_2.f(G_2.c, paddingValues)
            val boxPolicy = j_2.d(o0.d_2.a.a, false)
            val composerImpl = composer as m_2
            val keyHash = composerImpl.P
            val locals = composerImpl.m()
            val materialized = androidx.compose.ui.f_2.c(modifier, composer)
            val constructor: W9.a = i_2.a.b_4
            if (composerImpl.a_3 !is c0.d_2) {
                c0.i_2.a()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            V1_2.a(i_2.a.f, composer, boxPolicy)
            V1_2.a(i_2.a.e_3, composer, locals)
            val setKeyHash: W9.e_2 = i_2.a.g
            if (composerImpl.O || composerImpl.H() != keyHash) {
                m2.G_2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            V1_2.a(i_2.a.d_4, composer, materialized)
            val list = themes
            // 48 fills the 0x30 slot for themes, so ThemeList does not compare the list itself.
            ThemeList(theme, list, onSelected, null, composer, 48)
            // This closes the box node opened above.
            composerImpl.p(true)
        }
        return z_2.a
    }
}
