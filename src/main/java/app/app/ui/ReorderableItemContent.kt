/*
 * Composes one row of a note list for an item scope and a dragging flag. j hands
 * ModifierUtils.thenIf the base modifier, the dragging flag and an s0.l.a modifier. It builds a
 * SelectItemAction and a RemoveItemAction, each rebuilt only when one of its inputs reports a
 * change or its slot is empty. It then passes both, with the stored callbacks and dragState, to
 * NoteItemRows.NoteItemRow.
 */
package app.ui

import editor.EditorAction
import model.NoteItem
import notes.ItemChangeCallback
import util.ModifierUtils

class ReorderableItemContent(
    item: NoteItem,
    isSelected: Boolean,
    onMove: MoveCallback,
    onClick: ItemChangeCallback,
    index: Int,
    onRemove: W9.c_2,
    mediaList: List<*>,
    onPlay: EditorAction,
    lazyState: t0.l,
    onScrollToTop: W9.a,
    dragState: t0.A_2,
    onSwipe: CloseAction
) : W9.g_2 {
    @JvmField val item: NoteItem = item
    @JvmField val isSelected: Boolean = isSelected
    @JvmField val onMove: W9.e_2 = onMove
    @JvmField val onClick: W9.c_2 = onClick
    @JvmField val index: Int = index
    @JvmField val onRemove: W9.c_2 = onRemove
    @JvmField val mediaList: List<*> = mediaList
    @JvmField val onPlay: W9.a = onPlay
    @JvmField val lazyState: t0.l = lazyState
    @JvmField val onScrollToTop: W9.a = onScrollToTop
    @JvmField val dragState: t0.A_2 = dragState
    @JvmField val onSwipe: W9.a = onSwipe

    override fun j(scopeArg: Any?, draggingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as ya.m_2
        val isDragging = draggingArg as Boolean
        val composer = composerArg as c0.l
        val changed = (changedArg as Number).toInt()
        val modifier = androidx.compose.ui.g_2.a.q
        // The s0.l.a modifier is built on each call, whether or not isDragging is true.
        val itemModifier = ModifierUtils.thenIf(modifier, isDragging, s0.l.a(modifier, 2f, null, 30))
        val composerImpl = composer as c0.m_2
        composerImpl.U(-1464502256)
        val currentIndex = index
        val indexChanged = composerImpl.e(currentIndex)
        val click = onClick
        // Uses the non-short-circuit or, so every change check runs on each call even after one
        // has already reported a change.
        val clickChanged = indexChanged or composerImpl.g(click)
        val currentItem = this.item
        val itemChanged = clickChanged or composerImpl.g(currentItem)
        val remove = onRemove
        val selectChanged = itemChanged or composerImpl.g(remove)
        var rememberedSelect = composerImpl.H()
        val empty = c0.l.a.a
        if (selectChanged || rememberedSelect === empty) {
            // Keys for this action are index, onClick, item and onRemove.
            rememberedSelect = SelectItemAction(currentIndex, click, currentItem, remove)
            composerImpl.f0(rememberedSelect)
        }
        val selectAction = rememberedSelect as W9.a
        composerImpl.p(false)
        composerImpl.U(-1464494180)
        val removeChanged = composerImpl.e(currentIndex) or composerImpl.g(mediaList) or composerImpl.g(onPlay) or
                composerImpl.g(remove) or composerImpl.i(lazyState)
        var rememberedRemove = composerImpl.H()
        if (removeChanged || rememberedRemove === empty) {
            val list = mediaList
            val play = onPlay
            val removeIndex = index
            val removeCallback = onRemove
            val state = lazyState
            // Keys here are index, mediaList, onPlay, onRemove and lazyState; item and onClick do
            // not affect this action.
            rememberedRemove = RemoveItemAction(removeIndex, list, play, removeCallback, state)
            composerImpl.f0(rememberedRemove)
        }
        val removeAction = rememberedRemove as W9.a
        composerImpl.p(false)
        val swipe = onSwipe
        // The last bit argument moves changed bits 1 to 3 into bits 7 to 9: changed = 6 gives 384,
        // and 384 and 0x380 = 384.
        NoteItemRows.NoteItemRow(
            this.item, isSelected, itemScope, onMove, onClick, selectAction, removeAction, onScrollToTop,
            itemModifier, false, dragState, swipe, 0L, 0L, composerImpl, (changed shl 6) and 0x380, 6
        )
        return J9.z_2.a
    }
}
