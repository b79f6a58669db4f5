/*
 * Lays out the Scaffold's body: a top-start box that fills the space, inset by the scaffold's
 * PaddingValues, with ThemeList inside it. invoke receives the padding, the composer and the
 * changed bits. It emits the box with the same applier check and setter order as the card content,
 * then calls ThemeList.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package j8

import app.compiled.*

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.PaddingValues as d0_2

import app.ui.accent.AppTheme

import androidx.compose.runtime.Composer as l
import androidx.compose.runtime.Composer as m_2

/** Scaffold body: the theme grid inside a box padded by the scaffold's inner padding. */
class ThemeListContent(
    val theme: AppTheme?,
    val themes: List<AppTheme>,
    val onSelected: (AppTheme) -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as d0_2
        val composer = o1 as l
        val changed = (o2 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).g(paddingValues)) 4 else 2) else changed
        // 18 is 0x12, so the skip needs the padding slot at 2, bit 0x10 set and bit 0 clear. For
        // example, changed 16 with g false gives 18 and lets x() decide.
        if ((dirty and 0x13) == 18 && (composer as m_2).x()) {
            composer.N()
        } else {
            val modifier = Modifier.fillMaxSize().padding(paddingValues)
            val boxPolicy = ComposeInternals.box(Alignment.TopStart, false)
            val composerImpl = composer as m_2
            val keyHash = composerImpl.P
            val locals = composerImpl.m()
            val materialized = ComposeInternals.materialize(composer, modifier)
            val constructor = ComposeInternals.constructor()
            if (composerImpl.a_3 !is Applier<*>) {
                ComposeInternals.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            composer.set(ComposeInternals.setMeasurePolicy(), boxPolicy)
            composer.set(ComposeInternals.setResolvedCompositionLocals(), locals)
            val setKeyHash = ComposeInternals.setCompositeKeyHash()
            if (composerImpl.O || composerImpl.H() != keyHash) {
                composerImpl.f0(keyHash); composerImpl.apply(keyHash, setKeyHash)
            }
            composer.set(ComposeInternals.setModifier(), materialized)
            val list = themes
            // changed 48 fills ThemeList's themes slot with 0x30, so g(themes) is never called.
            // That slot masks to 48 under 0x70, never 32, so themes alone never forces the grid
            // lambda to be rebuilt.
            ThemeList(theme, list, onSelected, null, composer, 48)
            composerImpl.p(true)
        }
        return Unit
    }
}
