package app.notes.ui

import androidx.compose.ui.Modifier
import c0.V1_2

class LazyNoteItem(
    private val items: List<*>,
    private val density: l1.d_2,
    private val selectedState: c0.t0_2,
    private val listStyle: ActionMode,
    private val itemContent: k0.g_2,
) : W9.g_2 {
    override fun j(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.a
        val index = (p2 as Number).toInt()
        val composer = p3 as c0.m_2
        val changed = (p4 as Number).toInt()
        // If neither bit 2 nor bit 4 is given for scope, the composer is asked: 4 means changed
        // and 2 means unchanged.
        val changedFlags = if ((changed and 6) == 0) {
            changed or (if (composer.g(scope)) 4 else 2)
        } else changed
        // This is the same check for index, using 32 for changed and 16 for unchanged.
        val changedFlags1 = if ((changed and 48) == 0) {
            changedFlags or (if (composer.e(index)) 32 else 16)
        } else changedFlags
        // K decides whether the body runs. When the flags show no change, composer.N() runs
        // instead.
        if (composer.K(changedFlags1 and 1, (changedFlags1 and 147) != 146)) {
            // An index outside items throws here.
            val item = items[index]
            composer.U(477658172)
            val composeModifier = Modifier
            composer.U(-1092968848)
            val shouldRecomposeDensity = composer.g(density)
            var rememberedValue = composer.H()
            // A new callback is built only when density changed or nothing has been remembered
            // yet. Otherwise the stored instance is reused across recompositions.
            if (shouldRecomposeDensity || rememberedValue == c0.l.a.a) {
                val callback = NoteInputHandler(0, density, selectedState)
                composer.f0(callback)
                rememberedValue = callback
            }
            @Suppress("UNCHECKED_CAST")
            val sizeCallback = rememberedValue as Function1<Any?, Any?>
            // This closes the group opened by U(-1092968848).
            composer.p(false)
            val mappedModifier = androidx.compose.ui.layout.e_2.a(composeModifier, sizeCallback)
            val boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(o0.d_2.a.a, false)
            val compositeKeyHash = composer.P
            val compositionLocalMap = composer.m()
            val composeModifier2 = androidx.compose.ui.f_2.c(mappedModifier, composer)
            val emitDirect = N0.i_2.a.b_4
            // Any applier other than c0.d_2 ends in an exception before a node is emitted.
            if (composer.a_3 !is c0.d_2) {
                c0.i_2.a()
                throw NullPointerException()
            }
            composer.Y()
            // While inserting, a new node is created through emitDirect. Otherwise the existing
            // node is reused.
            if (composer.O) {
                composer.l(emitDirect)
            } else {
                composer.i0()
            }
            V1_2.a(N0.i_2.a.f, composer, boxMeasurePolicy)
            V1_2.a(N0.i_2.a.e_3, composer, compositionLocalMap)
            val setCompositeKeyHash = N0.i_2.a.g
            // The key hash is written only on insert or when the stored value differs.
            if (composer.O || composer.H() != compositeKeyHash) {
                m2.G_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            V1_2.a(N0.i_2.a.d_4, composer, composeModifier2)
            val compositionLocal = Z.v0_2.a_3
            c0.D_2.a(
                I2.a.i(listStyle.contentColor, compositionLocal),
                k0.h_2.c(1674640618, LazyNoteItemContent(itemContent, scope, index, item), composer),
                composer,
                56,
            )
            // p(true) closes the node. The following p(false) closes the group opened by
            // U(477658172).
            composer.p(true)
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
