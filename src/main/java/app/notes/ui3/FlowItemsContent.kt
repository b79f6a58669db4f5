/*
 * Renders one chip per element of items on the composer, choosing by mode: mode 0 casts every
 * element to ChipOption and draws it with OptionChips.optionChip, while any other mode casts every
 * element to FilterOption and draws it with IconChips.iconChip beside an icon and a label picked
 * by the option's ordinal. Both branches take the same steps for each element. R is called with
 * the element's name, then a SelectAction bound to onClick and the element is reused from H()
 * unless a check forces a new one, then the chip is drawn. The Photos vector is shared across
 * calls through PhotosIcon.cached.
 */
package app.notes.ui3

import app.compiled.*
import app.compiled.names.*
import icons.FirstFilterIcon
import icons.FourthFilterIcon
import icons.PhotosIcon
import icons.SecondFilterIcon
import model.ChipOption
import app.cache.actions.C_2
import app.cache.actions.h0_2
import widgets.OptionChips
import widgets.SelectAction

/**
 * mode picks the branch in a. items must hold only ChipOption values when mode is 0 and only
 * FilterOption values otherwise, because each element is cast and a wrong type throws
 * ClassCastException.
 */
class FlowItemsContent(
    val mode: Int,
    val onClick: W9.c_2<*, *>,
    val items: List<*>,
) : W9.f_2<Any?, Any?, Any?, Any?> {
    /**
     * receiver is not read; composerArg must be a c0.l and flags a Number, and a call that
     * completes returns Unit.
     */
    override fun a(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = composerArg as c0.l
                // Only bits 0x01 and 0x10 of flags matter for skipping: the masked value must
                // equal 16, so 16 or 18 can skip when x() is true, while 17 or 1 always draws.
                val changed = (flags as Number).toInt()
                // Nothing to draw again when the inputs are unchanged.
                if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
                    composer.N()
                } else {
                    val list = items
                    val size = list.size
                    for (index in 0 until size) {
                        val item = list[index] as ChipOption
                        val key = item.name
                        val composerImpl = composer as c0.m_2
                        composerImpl.R(718628657, key)
                        composerImpl.U(718632149)
                        val callback = onClick
                        // The non-short-circuit or makes g run for both the callback and the item
                        // on every pass, even when the first call already returns true.
                        val invalid = composerImpl.g(callback) or composerImpl.g(item)
                        var action = composerImpl.H()
                        // A new SelectAction is built and handed to f0 when either check reported
                        // true or H() returned the object c0.l.a.a; otherwise the value from H()
                        // is cast and used as the handler.
                        if (invalid || action === c0.l.a.a) {
                            action = SelectAction(17, callback, item)
                            composerImpl.f0(action)
                        }
                        val onItemClick = action as W9.a<*>
                        composerImpl.p(false)
                        OptionChips.optionChip(false, item, onItemClick, null, composerImpl, 6)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c0.l
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
                    composer.N()
                } else {
                    val list = items
                    val size = list.size
                    for (index in 0 until size) {
                        val option = list[index] as FilterOption
                        val key = option.name
                        val composerImpl = composer as c0.m_2
                        composerImpl.R(-1329537480, key)
                        // iconWithLabel is assigned in each of the four ordinal branches, and any
                        // other ordinal throws, so the reads after the when always see a value.
                        val iconWithLabel: Pair<B0.e_2, String>
                        // Ordinal 0 pairs FirstFilterIcon, 1 the SecondFilterIcon, 2 the Photos
                        // vector and 3 FourthFilterIcon with a label read through T0.e_2.a from
                        // that branch's own resource id.
                        when (option.ordinal) {
                            0 -> {
                                // Each branch calls U with its own number first and p(false) last,
                                // so every path through the when makes exactly one U and one p
                                // call, the throwing branch included.
                                composerImpl.U(-1329534951)
                                val icon = FirstFilterIcon.get()
                                val label = T0.e_2.a(2131820708, composerImpl)
                                iconWithLabel = Pair(icon, label)
                                composerImpl.p(false)
                            }
                            1 -> {
                                composerImpl.U(-1329532229)
                                val icon = SecondFilterIcon.get()
                                val label = T0.e_2.a(2131820979, composerImpl)
                                iconWithLabel = Pair(icon, label)
                                composerImpl.p(false)
                            }
                            2 -> {
                                composerImpl.U(-1329529577)
                                var photos = PhotosIcon.cached
                                // The Photos icon is built once and then cached.
                                if (photos == null) {
                                    val size32 = 32.0f
                                    // "Photos" and 32 four times go to B0.e_2.a, and every path
                                    // coordinate below lies between 4 and 28, such as the frame's
                                    // extremes at 4.0003 and 28.0.
                                    val builder = B0.e_2.a("Photos", size32, size32, 32.0f, 32.0f, 0L, 0, false, 224)
                                    val frameFill = h0_2(C_2.b(0))
                                    val frameStroke = h0_2(C_2.d(4281545523L))
                                    // The frame starts at (28, 15.9998), and the last two numbers
                                    // of its eight b calls run through (26.2432, 5.7568),
                                    // (16.0002, 4.0) and the other corners before returning to
                                    // (28, 15.9998).
                                    val frame = I2.a.c(28.0f, 15.9998f)
                                    frame.b(28.0f, 10.3431f, 28.0f, 7.5148f, 26.2432f, 5.7568f)
                                    frame.b(24.484f, 4.0f, 21.6569f, 4.0f, 16.0002f, 4.0f)
                                    frame.b(10.3434f, 4.0f, 7.5151f, 4.0f, 5.7583f, 5.7568f)
                                    frame.b(4.0003f, 7.516f, 4.0003f, 10.3431f, 4.0003f, 15.9998f)
                                    frame.b(4.0003f, 21.6566f, 4.0003f, 24.4849f, 5.7583f, 26.2417f)
                                    frame.b(7.5139f, 27.9997f, 10.3434f, 27.9997f, 16.0002f, 27.9997f)
                                    frame.b(21.6569f, 27.9997f, 24.4852f, 27.9997f, 26.2432f, 26.2417f)
                                    frame.b(28.0f, 24.4861f, 28.0f, 21.6566f, 28.0f, 15.9998f)
                                    frame.a()
                                    B0.e_2.a.c(builder, frame.a, 0, frameFill, frameStroke, 2.0f, 0, 0, 4.0f)
                                    val sunFill = h0_2(C_2.b(0))
                                    val sunStroke = h0_2(C_2.d(4281545523L))
                                    val sun = I2.a.c(11.1996f, 13.5997f)
                                    sun.b(9.8742f, 13.5997f, 8.7997f, 12.5252f, 8.7997f, 11.1998f)
                                    sun.b(8.7997f, 9.8743f, 9.8742f, 8.7998f, 11.1996f, 8.7998f)
                                    sun.b(12.5251f, 8.7998f, 13.5996f, 9.8743f, 13.5996f, 11.1998f)
                                    sun.b(13.5996f, 12.5252f, 12.5251f, 13.5997f, 11.1996f, 13.5997f)
                                    sun.a()
                                    B0.e_2.a.c(builder, sun.a, 0, sunFill, sunStroke, 2.0f, 0, 0, 4.0f)
                                    val hillsFill = h0_2(C_2.b(0))
                                    val hillsStroke = h0_2(C_2.d(4281545523L))
                                    val hills = I2.a.d(28.0f, 16.5998f, 25.8976f, 14.7603f)
                                    hills.b(25.3707f, 14.2996f, 24.6884f, 14.0563f, 23.9888f, 14.0797f)
                                    hills.b(23.2892f, 14.1031f, 22.6247f, 14.3914f, 22.1297f, 14.8863f)
                                    hills.f(16.9817f, 20.0342f)
                                    hills.b(16.5823f, 20.4336f, 16.0547f, 20.6793f, 15.4919f, 20.728f)
                                    hills.b(14.9291f, 20.7767f, 14.3672f, 20.6254f, 13.905f, 20.3006f)
                                    hills.f(13.5462f, 20.0486f)
                                    hills.b(12.8795f, 19.5803f, 12.0737f, 19.3521f, 11.2604f, 19.4011f)
                                    hills.b(10.4472f, 19.4502f, 9.6747f, 19.7736f, 9.0691f, 20.3186f)
                                    hills.f(5.2003f, 23.7997f)
                                    // The hills path is the only one passing 1 as the seventh
                                    // argument, and unlike the frame and sun it gets no a() call
                                    // before being added.
                                    B0.e_2.a.c(builder, hills.a, 0, hillsFill, hillsStroke, 2.0f, 1, 0, 4.0f)
                                    // The store comes after all three paths are added, so this
                                    // block never leaves a partly built result in
                                    // PhotosIcon.cached.
                                    photos = builder.d()
                                    PhotosIcon.cached = photos
                                }
                                val label = T0.e_2.a(2131820967, composerImpl)
                                iconWithLabel = Pair(photos, label)
                                composerImpl.p(false)
                            }
                            3 -> {
                                composerImpl.U(-1329526912)
                                val icon = FourthFilterIcon.get()
                                val label = T0.e_2.a(2131820663, composerImpl)
                                iconWithLabel = Pair(icon, label)
                                composerImpl.p(false)
                            }
                            else -> {
                                composerImpl.U(-1329536070)
                                composerImpl.p(false)
                                // An ordinal outside 0..3 ends the call here with the exception
                                // from F5.k(), so no chip is drawn for that element or any after
                                // it.
                                throw F5.k()
                            }
                        }
                        val icon = iconWithLabel.first
                        val label = iconWithLabel.second
                        composerImpl.U(-1329520246)
                        val callback = onClick
                        val invalid = composerImpl.g(callback) or composerImpl.g(option)
                        var action = composerImpl.H()
                        if (invalid || action === c0.l.a.a) {
                            action = SelectAction(18, callback, option)
                            composerImpl.f0(action)
                        }
                        val onItemClick = action as W9.a<*>
                        composerImpl.p(false)
                        // icon and label come from the pair filled by the ordinal branch; iconChip
                        // takes 0 first and the label last.
                        IconChips.iconChip(0, icon, onItemClick, composerImpl, label)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
        }
    }
}
