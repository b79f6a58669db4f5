/*
 * Holds the captured values for two composables in one class, with an integer tag recording which
 * constructor built it. ContentComposerRender reads the fields back as a pager state, media list,
 * menu state and viewer state and feeds them to PageCounter. ContentComposerModifier reads them as
 * a key, reorder target, move callback, drag effect and drag-end action, and attaches drag
 * handling that shares remembered state with a DisposableEffect. Neither function checks kind, so
 * each must get a composer from the matching constructor, or its `as` casts throw
 * ClassCastException.
 */
package app.imageviewer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.backup2.DragEndAction
import app.backup2.ToggleStateAction
import app.callbacks.MoveCallback
import app.effects.DragEffect
import app.gestures.DragGestureHandler
import app.model.Media
import app.reorder.ReorderTarget
import app.ui.state.MenuState
import app.ui.state.ViewerState

// kind 0 holds the page counter captures, kind 1 the drag modifier captures
class ContentComposer private constructor(
    val kind: Int,
    val target: Any?,
    val source: Any?,
    val handler: Any?,
    val enabled: Boolean,
    val callback: Any?,
    val action: () -> Unit,
) {
    /**
     * Kind 0: listState goes to target, items to source, menu to handler, isVisible to enabled,
     * viewerState to callback and onDismiss to action.
     */
    constructor(
        listState: PagerState,
        items: List<Media>,
        menu: MenuState,
        isVisible: Boolean,
        viewerState: ViewerState,
        onDismiss: () -> Unit,
    ) : this(0, listState, items, menu, isVisible, viewerState, onDismiss)

    /**
     * Kind 1: key goes to target, reorderTarget to source, onMove to handler, effect to callback,
     * and onDragEnd is stored as the plain action.
     */
    constructor(
        key: Any?,
        enabled: Boolean,
        onDragEnd: DragEndAction,
        reorderTarget: ReorderTarget,
        onMove: MoveCallback,
        effect: DragEffect,
    ) : this(1, key, reorderTarget, onMove, enabled, effect, onDragEnd as () -> Unit)
}

@Composable
fun AnimatedVisibilityScope.ContentComposerRender(composer: ContentComposer) {
    val listState = composer.target as PagerState
    val items = composer.source as List<Media>
    val menu = composer.handler as MenuState
    val viewerState = composer.callback as ViewerState
    PageCounter(
        currentIndex = listState.currentPage,
        totalCount = items.size,
        isVisible = composer.enabled,
        onToggle = menu::show,
        onShowAll = remember(items, listState, viewerState) {
            // Remembered on items, listState and viewerState, so a new action is built only when
            // one of them changes.
            ToggleStateAction(items, listState, viewerState, 15) as () -> Unit
        },
        onConfirmDelete = composer.action
    )
}

@Composable
fun Modifier.ContentComposerModifier(composer: ContentComposer): Modifier {
    val scope = rememberCoroutineScope()
    // The dragged item and the dragging flag are the same state objects handed to both the effect
    // and the gesture handler, so each sees the other's updates.
    val draggedItem = remember { mutableStateOf<Any?>(null) }
    val dragging = remember { mutableStateOf(false) }
    val reorderTarget = composer.source as ReorderTarget
    val onDragEnd = composer.action as DragEndAction
    // The effect built from the shared drag state restarts whenever composer.target changes.
    DisposableEffect(composer.target, DragEffect(onDragEnd, dragging, draggedItem, scope, reorderTarget, 1))
    // Keyed on target and enabled, so gesture detection restarts when either changes.
    return pointerInput(
        composer.target,
        composer.enabled,
        DragGestureHandler(
            composer.enabled,
            composer.handler as MoveCallback,
            composer.callback as DragEffect,
            dragging,
            scope,
            composer.source as ReorderTarget,
            draggedItem,
            composer.action as DragEndAction,
            null
        )
    )
}
