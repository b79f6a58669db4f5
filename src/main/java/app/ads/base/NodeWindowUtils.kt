/*
 * Holds two helpers: one emits a text node with text, modifier, style and a line limit through the
 * given composer, skipping work when no argument changed; the other sets whether a window's decor
 * fits system windows, choosing a path by SDK level.
 */
package app.ads.base

import android.os.Build
import android.view.Window

fun textNode(text: String, modifier: k2.n_2, style: w2.h_2?, maxLines: Int, composer: c0.l, changed: Int) {
  val composerImpl = composer as c0.m_2
  composerImpl.W(-192911377)
  // Each argument owns a two-bit slot in dirty: 4, 32, 256 or 2048 when the composer reports a
  // change, 2, 16, 128 or 1024 when not; a slot the caller already filled keeps the caller's bits.
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.g(text)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.g(style)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.e(maxLines)) 2048 else 1024)
  }
  // Skip when no argument changed and the composer allows skipping.
  if ((dirty and 0x493) == 1170 && composerImpl.x()) {
    // Reached only when dirty masked with 0x493 equals 0x492 (2+16+128+1024), so every slot holds
    // its unchanged value and bit 0 is clear.
    composerImpl.N()
  } else {
    composerImpl.P()
    if ((changed and 1) != 0 && !composerImpl.w()) {
      composerImpl.N()
    }
    composerImpl.q()
    val factory = w2.e_2.q
    composerImpl.V(-1115894518)
    composerImpl.V(1886828752)
    if (composerImpl.a_3 !is k2.b_2) {
      c0.i_2.a()
      throw NullPointerException()
    }
    composerImpl.S()
    if (composerImpl.O) {
      composerImpl.l(c2.e_2(1, factory))
    } else {
      composerImpl.i0()
    }
    c0.V1_2.a(w2.f_2.C, composerImpl, text)
    c0.V1_2.a(w2.f_2.D, composerImpl, modifier)
    c0.V1_2.a(w2.f_2.E, composerImpl, style)
    val maxLinesSetter = w2.f_2.F
    // Unlike the three properties above, maxLines is passed on only when O is set or H() differs
    // from it.
    if (composerImpl.O || composerImpl.H() != maxLines) {
      composerImpl.f0(maxLines)
      composerImpl.c(maxLines, maxLinesSetter)
    }
    composerImpl.p(true)
    composerImpl.p(false)
    composerImpl.p(false)
  }
  composerImpl.r()?.d = w2.g_2(text, modifier, style, maxLines, changed)
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
  val sdkInt = Build.VERSION.SDK_INT
  if (sdkInt >= 35) {
    F1.a.f(window, decorFitsSystemWindows)
  } else if (sdkInt >= 30) {
    F1.a.e(window, decorFitsSystemWindows)
  } else {
    // Older releases: clear or set the layout flags on the decor view.
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (decorFitsSystemWindows) {
      // Fitting clears the 0x700 bits and not fitting sets them, leaving all other visibility bits
      // untouched.
      systemUiVisibility and 0x700.inv()
    } else {
      systemUiVisibility or 0x700
    }
  }
}
