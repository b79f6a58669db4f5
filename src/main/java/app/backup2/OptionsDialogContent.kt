/*
 * Composes the dialog's surface as one layout node, measured with the given vertical arrangement
 * and horizontal alignment. Its modifier chain combines the ColorScheme background field with
 * shapes.e and then the padding. Inside the node, colors.text is supplied through
 * RequestUtils.provides while an OptionsDialogBody of kind 0 wrapping content is composed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.backup2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nodes.NodeUpdates
import app.compiled.*
import app.compiled.names.*
import app.ui.accent.ColorScheme
import app.util.RequestUtils

class OptionsDialogContent(
    private val padding: E.d0_2,
    private val arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    private val alignment: androidx.compose.ui.Alignment.Horizontal,
    private val content: k0.g_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val param: Int = changed and 3
        // When changed masked with 3 reads 2 and the composer is skipping, the whole surface is
        // skipped.
        if (param != 2 || !composer.skipping) {

            val scrollModifier = androidx.compose.foundation.layout.B_2.i(
                w.F0_2.d(Modifier, w.F0_2.b(composer), 14), 16f, 0.0f, 2)

            composer.startReplaceableGroup(80669495)
            val value: Any? = composer.consume(AccentChipKt.LocalAccentColors)
            val accentColors: ColorScheme = value as ColorScheme
            composer.endReplaceableGroup()

            val query = accentColors.background

            composer.startReplaceableGroup(-304014299)
            val shapes = Z.l3_2.b(composer)
            composer.endReplaceableGroup()

            val columnModifier = androidx.compose.foundation.layout.B_2.f(
                androidx.compose.foundation.d_2.a(scrollModifier, query, shapes.e), padding)
            val measurePolicy = E.h_2.a(arrangement, alignment, composer, 0)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.f_2.c(columnModifier, composer)
            val factory = N0.i_2.a.b_4
            if (composer.applier !is Applier<*>) {
                c0.i_2.a()
            }
            composer.startReusableNode()
            // On first insertion a node is created from factory; later passes reuse it and only
            // update its policy, locals, hash and modifier.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            c0.V1_2.a(N0.i_2.a.f, composer, measurePolicy)
            c0.V1_2.a(N0.i_2.a.e_3, composer, locals)
            val setHash = N0.i_2.a.g
            // The key hash is rewritten only when inserting or when the remembered value no longer
            // equals it.
            if (composer.inserting || composer.rememberedValue() != hash) {
                NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
            }
            c0.V1_2.a(N0.i_2.a.d_4, composer, materialized)

            val contentColor = Z.v0_2.a_3
            composer.startReplaceableGroup(80669495)
            val colors = composer.consume(AccentChipKt.LocalAccentColors) as ColorScheme
            composer.endReplaceableGroup()

            // colors.text is read from LocalAccentColors on each pass, so a change of accent
            // colours reaches the nested body through this provider.
            c0.D_2.a(RequestUtils.provides(colors.text, contentColor),
                k0.h_2.c(992147862, OptionsDialogBody(0, content), composer), composer, 56)
            composer.endNode()
        } else {

            composer.skipToGroupEnd()
        }
    }
}
