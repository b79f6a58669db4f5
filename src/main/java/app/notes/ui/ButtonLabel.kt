package app.notes.ui

import Z.B7_2

class ButtonLabel(
    private val text: String,
    private val color: Long,
    private val fontWeight: Int,
    private val overflow: Int,
    private val textStyle: Y0.Y_2,
) : W9.f_2 {
    override fun a(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as E.o0_2
        val composer = p2 as c0.l
        val changed = (p3 as Number).toInt()
        // When bit 16 is set, bit 1 is clear and composer.x() is true, the text is not emitted and
        // composer.N() is called instead.
        if ((changed and 17) == 16 && (composer as c0.m_2).x()) {
            composer.N()
        } else {
            B7_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, fontWeight, false, overflow, 0, null, textStyle, composer, 0, 0, 55290)
        }
        return Unit
    }
}
