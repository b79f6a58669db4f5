/*
 * Builds the content for one index of a list of NoteItems. j turns the changed bits into a dirty
 * mask, and when K allows it, takes items[index] and keeps one t0.A_2 for the slot. It wraps a
 * ReorderableItemContent through k0.h_2.c and passes it to app.animation.F_2.a with listState and
 * the item id as key. It then keeps a RequestFocusEffect for index, selectedIndex and onSelect and
 * hands it to c0.W_2.e together with selectedIndex.
 */
package app.ui

import editor.EditorAction
import model.NoteItem
import notes.ItemChangeCallback

class ReorderableItemsContent(
    items: List<*>,
    listState: app.animation.G_2,
    showHeader: Boolean,
    selectedIndex: Int?,
    onSelect: W9.c_2,
    onMove: MoveCallback,
    onDelete: ItemChangeCallback,
    pinnedItems: List<*>,
    viewModel: EditorAction,
    lazyListState: t0.l,
    onEmpty: W9.a,
    onLongPress: CloseAction
) : kotlin.jvm.internal.m_2(4), W9.g_2 {
    @JvmField val items: List<*> = items
    @JvmField val listState: app.animation.G_2 = listState
    @JvmField val showHeader: Boolean = showHeader
    @JvmField val selectedIndex: Int? = selectedIndex
    @JvmField val onSelect: W9.c_2 = onSelect
    @JvmField val onMove: W9.e_2 = onMove
    @JvmField val onDelete: W9.c_2 = onDelete
    @JvmField val pinnedItems: List<*> = pinnedItems
    @JvmField val viewModel: W9.a = viewModel
    @JvmField val lazyListState: t0.l = lazyListState
    @JvmField val onEmpty: W9.a = onEmpty
    @JvmField val onLongPress: W9.a = onLongPress

    override fun j(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.lazy.a
        val index = (indexArg as Number).toInt()
        val composer = composerArg as c0.l
        val changed = (changedArg as Number).toInt()
        // Example: with changed = 0 and g(scope) true, scopeDirty = 4; if g(scope) is false it is
        // 2.
        val scopeDirty = if ((changed and 6) == 0) {
            (if ((composer as c0.m_2).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits follow the same rule with 0x30: changed = 0, g(scope) false and e(index)
        // false give dirty = 2 or 16 = 18.
        val dirty = if ((changed and 0x30) == 0) scopeDirty or (if ((composer as c0.m_2).e(index)) 32 else 16) else scopeDirty
        // 0x93 is 147: dirty = 18 masks to 18 and gives true, while a dirty whose masked value is
        // 146 gives false.
        val shouldExecute = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as c0.m_2
        if (composerImpl.K(forceFlag, shouldExecute)) {
            val item = this.items.get(index) as NoteItem
            composerImpl.U(1452718692)
            composerImpl.U(1986523805)
            var rememberedRequester = composerImpl.H()
            val empty = c0.l.a.a
            // Only the empty slot is checked, with no inputs, so the same t0.A_2 object goes to
            // both the row and the focus effect for as long as the slot keeps it.
            if (rememberedRequester === empty) {
                rememberedRequester = t0.A_2()
                composerImpl.f0(rememberedRequester)
            }
            val focusRequester = rememberedRequester as t0.A_2
            composerImpl.p(false)
            val key = item.id
            val headerShown = showHeader
            val modifier = androidx.compose.ui.g_2.a.q
            val moveCallback = onMove as MoveCallback
            val changeCallback = onDelete as ItemChangeCallback
            val editorAction = viewModel as EditorAction
            val closeAction = onLongPress as CloseAction
            val select = onSelect
            val pinned = pinnedItems
            val focusManager = lazyListState
            val emptyAction = onEmpty
            val content = k0.h_2.c(
                -981098842,
                ReorderableItemContent(
                    item, headerShown, moveCallback, changeCallback, index, select, pinned, editorAction,
                    focusManager, emptyAction, focusRequester, closeAction
                ),
                composerImpl
            )
            app.animation.F_2.a(scope, listState, key, null, !headerShown, modifier, content, composerImpl, (dirty and 0xe) or 0x1b0000)
            composerImpl.U(1986564099)
            // Example: dirty = 34 has 0x30 bits equal to 32, so this is true without calling
            // e(index); dirty = 18 gives 16 xor 48 = 32 and 0x30 bits of 16, so it is false.
            val indexChanged = if ((((dirty and 0x70) xor 0x30) <= 32 || !composerImpl.e(index)) && (dirty and 0x30) != 32) false else true
            val selected = selectedIndex
            val effectChanged = indexChanged or composerImpl.g(selected) or composerImpl.g(onSelect)
            var rememberedEffect = composerImpl.H()
            if (effectChanged || rememberedEffect === empty) {
                val currentSelected = selectedIndex
                val currentSelect = onSelect
                rememberedEffect = RequestFocusEffect(index, currentSelected, focusRequester, currentSelect, null)
                composerImpl.f0(rememberedEffect)
            }
            val effect = rememberedEffect as W9.e_2
            composerImpl.p(false)
            c0.W_2.e(effect, composerImpl, selected)
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
        return J9.z_2.a
    }
}
