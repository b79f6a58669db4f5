/*
 * Draws a column that holds a search illustration above a caption string. The column node is set
 * up through the c0.m_2 composer with a measure policy, the composer's local map and hash, and the
 * modifier. The illustration is then taken from H() and rebuilt from vector paths only when g
 * reports a change in the theme's IllustrationColors or H() returns c0.l.a.a. The image is drawn
 * with c0_2.b, followed by q0_2.a with a 36.0f modifier and the caption in a theme text style. The
 * two U calls are matched by two p(false) calls before the image is drawn, and p(true) is the
 * final composer call.
 */
package app.notes.ui3

import app.compiled.*
import app.compiled.names.*
import E.q0_2
import Y0.Y_2
import Z.B7_2
import androidx.compose.foundation.layout.G_2
import androidx.compose.ui.g_2
import c0.H0_2
import c0.V1_2
import c1.D_2
import theme.IllustrationColors
import theme.ThemeLocals
import theme.detail
import theme.fill
import app.cache.actions.h0_2
import w.c0_2

class SearchIconContent(val modifier: g_2) : W9.f_2<Any?, Any?, Any?, Any?> {
    /**
     * receiver and flags are never read, so unlike FlowItemsContent there is no early skip and
     * every call runs the full sequence.
     */
    override fun a(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as c0.l
        val fillWidth = G_2.c
        val columnModifier = modifier.z(fillWidth)
        val alignment = o0.d_2.a.n
        val measurePolicy: E.j_2 = E.h_2.a(E.c_2.e, alignment, composer, 54)
        val composerImpl = composer as c0.m_2
        val compositeKeyHash = composerImpl.P
        val localMap: H0_2 = composerImpl.m()
        val materialized = androidx.compose.ui.f_2.c(columnModifier, composer)
        val constructor = N0.i_2.a.b_4
        // If a_3 is not a c0.d_2, c0.i_2.a() runs and a NullPointerException is thrown, so no node
        // or illustration work follows.
        if (composerImpl.a_3 !is c0.d_2) {
            c0.i_2.a()
            throw NullPointerException()
        }
        // Column holding the illustration and its caption.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.i0()
        }
        // Each V1_2.a call pairs a N0.i_2.a member with one value: f with the measure policy, e_3
        // with the local map and d_4 with the materialized modifier.
        V1_2.a(N0.i_2.a.f, composer, measurePolicy)
        V1_2.a(N0.i_2.a.e_3, composer, localMap)
        val setCompositeKeyHash = N0.i_2.a.g
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            m2.G_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        V1_2.a(N0.i_2.a.d_4, composer, materialized)
        composerImpl.U(2010907977)
        // The theme value is cast to IllustrationColors, so another type under
        // LocalIllustrationColors throws ClassCastException.
        val colors = composerImpl.k(ThemeLocals.LocalIllustrationColors) as IllustrationColors
        composerImpl.U(-625665622)
        // Only colors is checked with g; the modifier takes no part in the rebuild test, as none
        // of the paths read it.
        val colorsChanged = composerImpl.g(colors)
        var icon = composerImpl.H()
        // The illustration is rebuilt only when the theme colors change.
        if (colorsChanged || icon === c0.l.a.a) {
            // The coordinates span 0 to 104 across and 0 to 86 down, matching the 104 and 86 given
            // to the builder: the handle reaches x 104 and the document reaches y 86.
            val builder = B0.e_2.a("IlsSearch", 104.0f, 86.0f, 104.0f, 86.0f, 0L, 0, false, 224)
            val outlineFill = h0_2(colors.outline)
            // The document path has two parts, each followed by a(): the outline from (0, 47.034)
            // and a second piece from (44.853, 70.435), both filled with colors.outline and given
            // null as the fifth argument.
            val document = B0.f_2()
            document.h(0.0f, 47.034f)
            document.i(78.665f)
            document.b(0.0f, 80.626f, 0.764f, 82.468f, 2.148f, 83.85f)
            document.b(3.533f, 85.237f, 5.375f, 86.0f, 7.336f, 86.0f)
            document.d(45.749f)
            document.b(46.239f, 86.0f, 46.709f, 85.805f, 47.055f, 85.459f)
            document.f(63.518f, 68.998f)
            document.b(63.865f, 68.651f, 64.059f, 68.181f, 64.059f, 67.691f)
            document.i(7.335f)
            document.b(64.059f, 3.29f, 60.769f, -0.0f, 56.724f, -0.0f)
            document.d(7.335f)
            document.b(3.291f, -0.0f, 0.0f, 3.29f, 0.0f, 7.335f)
            document.i(54.872f)
            document.d(3.696f)
            document.i(7.335f)
            document.b(3.696f, 5.328f, 5.329f, 3.695f, 7.335f, 3.695f)
            document.d(56.724f)
            document.b(58.731f, 3.695f, 60.363f, 5.328f, 60.363f, 7.335f)
            document.i(63.1f)
            document.d(48.493f)
            document.b(44.448f, 63.1f, 41.157f, 66.391f, 41.157f, 70.435f)
            document.i(82.305f)
            document.d(7.335f)
            document.b(6.363f, 82.305f, 5.45f, 81.926f, 4.761f, 81.237f)
            document.b(4.074f, 80.551f, 3.696f, 79.638f, 3.696f, 78.665f)
            document.i(47.034f)
            document.d(0.0f)
            document.a()
            document.h(44.853f, 70.435f)
            document.b(44.853f, 68.428f, 46.486f, 66.796f, 48.493f, 66.796f)
            document.d(60.364f)
            document.i(66.926f)
            document.f(44.983f, 82.305f)
            document.d(44.853f)
            document.i(70.435f)
            document.a()
            B0.e_2.a.c(builder, document.a, 0, outlineFill, null, 0.0f, 0, 0, 4.0f)
            // The three text lines share detailColor but each gets its own h0_2. Each is 3.684
            // tall (36.506 minus 32.822), their tops step down by 10.941, and their straight edges
            // end at x 29.363, 55.553 and 45.91.
            val detailColor = colors.detail
            val firstLineFill = h0_2(detailColor)
            val firstLine = B0.f_2()
            firstLine.h(29.363f, 36.506f)
            firstLine.d(15.674f)
            firstLine.b(14.656f, 36.506f, 13.831f, 35.682f, 13.831f, 34.664f)
            firstLine.b(13.831f, 33.647f, 14.656f, 32.822f, 15.674f, 32.822f)
            firstLine.d(29.363f)
            firstLine.b(30.381f, 32.822f, 31.207f, 33.647f, 31.207f, 34.664f)
            firstLine.b(31.207f, 35.682f, 30.381f, 36.506f, 29.363f, 36.506f)
            firstLine.a()
            B0.e_2.a.c(builder, firstLine.a, 0, firstLineFill, null, 0.0f, 0, 0, 4.0f)
            val secondLineFill = h0_2(detailColor)
            val secondLine = B0.f_2()
            secondLine.h(55.553f, 47.447f)
            secondLine.d(15.674f)
            secondLine.b(14.656f, 47.447f, 13.831f, 46.622f, 13.831f, 45.605f)
            secondLine.b(13.831f, 44.587f, 14.656f, 43.763f, 15.674f, 43.763f)
            secondLine.d(55.553f)
            secondLine.b(56.571f, 43.763f, 57.397f, 44.587f, 57.397f, 45.605f)
            secondLine.b(57.397f, 46.622f, 56.571f, 47.447f, 55.553f, 47.447f)
            secondLine.a()
            B0.e_2.a.c(builder, secondLine.a, 0, secondLineFill, null, 0.0f, 0, 0, 4.0f)
            val thirdLineFill = h0_2(detailColor)
            val thirdLine = B0.f_2()
            thirdLine.h(45.91f, 58.388f)
            thirdLine.d(15.674f)
            thirdLine.b(14.656f, 58.388f, 13.831f, 57.563f, 13.831f, 56.546f)
            thirdLine.b(13.831f, 55.528f, 14.656f, 54.704f, 15.674f, 54.704f)
            thirdLine.d(45.91f)
            thirdLine.b(46.929f, 54.704f, 47.754f, 55.528f, 47.754f, 56.546f)
            thirdLine.b(47.754f, 57.563f, 46.929f, 58.388f, 45.91f, 58.388f)
            thirdLine.a()
            B0.e_2.a.c(builder, thirdLine.a, 0, thirdLineFill, null, 0.0f, 0, 0, 4.0f)
            val lensFill = h0_2(colors.fill)
            // The lens is two j_2 nodes added straight to lens.a, whose sixth arguments, 38.598
            // and -38.598, are twice the first argument 19.299 and cancel out.
            val lens = I2.a.c(42.737f, 42.536f)
            val lensNodes = lens.a
            lensNodes.add(B0.i_2.j_2(19.299f, 19.281f, 0.0f, true, false, 38.598f, 0.0f))
            lensNodes.add(B0.i_2.j_2(19.299f, 19.281f, 0.0f, true, false, -38.598f, 0.0f))
            lens.a()
            B0.e_2.a.c(builder, lensNodes, 0, lensFill, null, 0.0f, 0, 0, 4.0f)
            val magnifierFill = h0_2(detailColor)
            // The magnifier's outer loop reaches 40.037 and 84.359 across, 22.161 either side of
            // 62.198, and its inner loop reaches 44.51 and 79.886, 17.688 either side, leaving a
            // band about 4.47 wide.
            val magnifier = I2.a.d(87.025f, 64.785f, 79.363f, 57.129f)
            magnifier.b(82.484f, 53.313f, 84.359f, 48.442f, 84.359f, 43.141f)
            magnifier.b(84.359f, 30.932f, 74.418f, 21.0f, 62.198f, 21.0f)
            magnifier.b(49.979f, 21.0f, 40.037f, 30.932f, 40.037f, 43.141f)
            magnifier.b(40.037f, 55.349f, 49.979f, 65.281f, 62.198f, 65.281f)
            magnifier.b(67.504f, 65.281f, 72.38f, 63.408f, 76.2f, 60.289f)
            magnifier.f(83.862f, 67.945f)
            magnifier.b(84.299f, 68.381f, 84.871f, 68.599f, 85.443f, 68.599f)
            magnifier.b(86.016f, 68.599f, 86.588f, 68.381f, 87.025f, 67.945f)
            magnifier.b(87.898f, 67.072f, 87.898f, 65.657f, 87.025f, 64.785f)
            magnifier.a()
            magnifier.h(44.51f, 43.141f)
            magnifier.b(44.51f, 33.396f, 52.445f, 25.469f, 62.198f, 25.469f)
            magnifier.b(71.951f, 25.469f, 79.886f, 33.396f, 79.886f, 43.141f)
            magnifier.b(79.886f, 52.885f, 71.951f, 60.813f, 62.198f, 60.813f)
            magnifier.b(52.445f, 60.813f, 44.51f, 52.885f, 44.51f, 43.141f)
            magnifier.a()
            B0.e_2.a.c(builder, magnifier.a, 0, magnifierFill, null, 0.0f, 0, 0, 4.0f)
            val handleFill = h0_2(colors.outline)
            // The handle is filled with colors.outline like the document, while the text lines and
            // magnifier use colors.detail and the lens colors.fill; it also has an inner part
            // starting at (88.765, 67.224).
            val handle = I2.a.c(97.066f, 84.904f)
            handle.b(95.215f, 84.904f, 93.474f, 84.183f, 92.164f, 82.874f)
            handle.f(83.862f, 74.58f)
            handle.b(82.552f, 73.271f, 81.831f, 71.532f, 81.831f, 69.682f)
            handle.b(81.831f, 67.833f, 82.552f, 66.093f, 83.862f, 64.785f)
            handle.b(85.172f, 63.476f, 86.913f, 62.755f, 88.765f, 62.755f)
            handle.b(90.616f, 62.755f, 92.357f, 63.476f, 93.667f, 64.785f)
            handle.f(101.969f, 73.079f)
            handle.b(103.278f, 74.387f, 104.0f, 76.127f, 104.0f, 77.976f)
            handle.b(104.0f, 79.826f, 103.278f, 81.565f, 101.969f, 82.874f)
            handle.b(100.659f, 84.183f, 98.918f, 84.904f, 97.066f, 84.904f)
            handle.a()
            handle.h(88.765f, 67.224f)
            handle.b(88.108f, 67.224f, 87.49f, 67.48f, 87.025f, 67.945f)
            handle.b(86.56f, 68.41f, 86.304f, 69.027f, 86.304f, 69.683f)
            handle.b(86.304f, 70.338f, 86.56f, 70.956f, 87.025f, 71.42f)
            handle.f(95.327f, 79.715f)
            handle.b(95.792f, 80.18f, 96.41f, 80.435f, 97.066f, 80.435f)
            handle.b(97.723f, 80.435f, 98.341f, 80.179f, 98.806f, 79.715f)
            handle.b(99.271f, 79.25f, 99.527f, 78.633f, 99.527f, 77.977f)
            handle.b(99.527f, 77.321f, 99.271f, 76.704f, 98.806f, 76.239f)
            handle.f(90.504f, 67.945f)
            handle.b(90.039f, 67.48f, 89.421f, 67.224f, 88.765f, 67.224f)
            handle.a()
            B0.e_2.a.c(builder, handle.a, 0, handleFill, null, 0.0f, 0, 0, 4.0f)
            // f0 receives the image only in the rebuild branch; when the branch is skipped, the
            // value from H() is cast to B0.e_2 and drawn as is.
            icon = builder.d()
            composerImpl.f0(icon)
        }
        val image = icon as B0.e_2
        // These two p(false) calls match the two U calls made before the rebuild check.
        composerImpl.p(false)
        composerImpl.p(false)
        c0_2.b(image, null, null, null, composer, 48, 124)
        q0_2.a(G_2.c(g_2.a.q, 36.0f), composer)
        val caption = T0.e_2.a(2131820563, composer)
        val textComposer = composer as c0.m_2
        // The text style is field j of what I2.a.h returns; it and D_2.J go to B7_2.b with the
        // caption.
        val textStyle: Y_2 = I2.a.h(textComposer, -1488416254, textComposer, false).j
        B7_2.b(caption, null, 0L, 0L, null, D_2.J, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502)
        composerImpl.p(true)
        return Unit
    }
}
