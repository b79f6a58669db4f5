package app.pattern

import T0.e_2
import W9.f_2
import Z.B7_2
import androidx.compose.runtime.Composer
import app.compose.ComposerOutlines
import c0.m_2
import c1.D_2

/** Content of the NoteBasicButton: a single text label. */
object NoteBasicButtonContent : f_2 {

    /**
     * Parameter o is unused; o1 is the composer and o2 carries the changed flags.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // When bits 0x11 of the flags equal 16 and the composer check passes, the label is not
        // rebuilt.
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else {
            val text = e_2.a(R.string.notification_used_hint, composer)
            val composerImpl = composer as m_2
            val style = ComposerOutlines.typography(composerImpl, -1488416254, composerImpl, false).m
            B7_2.b(text, null, 0L, 0L, null, D_2.L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
        }
        return Unit
    }
}
