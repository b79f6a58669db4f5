/*
 * Builds the body of a scaffolded note screen inside one full-size Box whose children stack in
 * call order. First comes a column with the toolbar and, unless the panel mode is HiddenPanel, the
 * bottom panel. Next comes a dimmed scrim, shown only while pinnedState holds a menu, and last the
 * menu overlay. The class keeps no state of its own. It reads the MutableState holders it is
 * given, so a change to any of them recomposes the parts that read it. It also passes those
 * holders, inside remembered objects, to the children.
 */
package app.ui

import W4.I4_2
import Z.J6_2
import android.content.Context
import android.print.PrintManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import dialogs.DialogController
import dimens.Dimens
import editor.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import model.DialogState
import model.NoteCallbacks
import sheet.SheetController

/** Scaffold content of the note screen: toolbar, optional bottom panel and the menu overlay with its scrim. */
class PrintScreenContent(
    private val collapsed: Boolean,
    private val state: EditorState,
    private val visible: Boolean,
    private val callbacks: NoteCallbacks,
    private val pinController: NoteController,
    private val pageState: J6_2,
    private val items: List<Any?>,
    private val selection: NoteSelection,
    private val onBack: () -> Unit,
    private val onAction: (Any?, Any?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val showAction: DialogController,
    private val sheetState: SheetController,
    private val isLoading: Boolean,
    private val dialogState: DialogState,
    private val onClose: () -> Unit,
    private val syncState: PanelMode,
    private val pinned: Boolean,
    private val toggleAction: DialogController,
    private val listState: Q.i_2,
    private val pendingJobs: List<Any?>,
    private val recentJobs: List<Any?>,
    private val startTime: Instant,
    private val endTime: Instant,
    private val showPreview: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onPrint: () -> Unit,
    private val onShowDetails: DialogController,
    private val canPrint: Boolean,
    private val canCancel: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val animationDuration: Long,
    private val printManager: PrintManager,
    private val printAdapter: P3.c_2,
    private val onRefresh: DialogController,
    private val onOpen: DialogController,
    private val onDone: () -> Unit,
    private val countState: MutableState<Int?>,
    private val flagState: MutableState<Boolean>,
    private val progressState: MutableState<Boolean>,
    private val pinnedState: MutableState<NoteMenu?>,
) {
    // The scaffold's inner padding is applied to the column and then marked as consumed there.
    // Insets-aware children therefore do not add the same system-bar space a second time.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            // The extra bottom padding depends on expandedState. Reading it here makes this block
            // recompose whenever that value flips.
            val shellPadding =
                if (expandedState.value) Dimens.expandedBottomPadding else Dimens.collapsedBottomPadding
            // I4_2.a receives the padded full-width modifier, the inverted collapsed flag and the
            // bottom-padding modifier, in that order.
            Column(
                I4_2.a(
                    E.J0_2.a(Modifier.fillMaxWidth().padding(padding).consumeWindowInsets(padding)),
                    !collapsed,
                    Modifier.padding(bottom = shellPadding),
                ),
            ) {
                val expanded = expandedState.value
                // The toolbar's trailing content comes from rememberComposableLambda under a fixed
                // key. The same lambda instance survives recomposition while its W0_2 block is
                // refreshed with the current values.
                NoteToolbar(
                    sheetState,
                    isLoading,
                    visible,
                    collapsed,
                    state.content,
                    callbacks,
                    dialogState,
                    showAction::show,
                    pinController::togglePinned,
                    onClose,
                    0L,
                    0L,
                    0L,
                    expanded,
                    rememberComposableLambda(
                        -1313939300,
                        true,
                        W0_2(
                            onShowDetails,
                            pinController,
                            canPrint,
                            pinned,
                            canCancel,
                            visible,
                            collapsed,
                            listState,
                            state,
                            items,
                            pendingJobs,
                            context,
                            recentJobs,
                            callbacks,
                            scope,
                            delayMillis,
                            animationDuration,
                            printManager,
                            printAdapter,
                            toggleAction,
                            onRefresh,
                            onOpen,
                            onDone,
                            onPrint,
                        ),
                    ),
                )
                // The bottom panel is left out while the panel mode hides it.
                if (syncState !is HiddenPanel) {
                    // Modifier.weight(1f) lets the panel take all the column height left below the
                    // toolbar. The remember calls without keys build their objects once and keep
                    // the state holders they got on first composition. The onSelect wrapper is
                    // rebuilt only when onSelect changes.
                    NoteBottomPanel(
                        listState,
                        state,
                        pendingJobs,
                        recentJobs,
                        startTime,
                        callbacks,
                        endTime,
                        showPreview,
                        items,
                        selection,
                        collapsed,
                        pinned,
                        countState.value,
                        pageState,
                        Modifier.weight(1f),
                        !pinned,
                        flagState.value,
                        toggleAction::show,
                        remember(onSelect) { X7.d_2(onSelect, 2) },
                        onRetry,
                        onRemove,
                        remember { H7.t0_2(countState, 3) },
                        remember { H7.t0_2(progressState, 4) },
                        onPrint,
                    )
                }
            }
            // Dimmed scrim behind an open menu.
            if (pinnedState.value != null) {
                // This box is declared after the column, so it is drawn above it and receives
                // pointer events first. It covers the whole screen in black at 15% opacity. The
                // pointerInput is keyed on Unit, so its handler is set up once and is not
                // restarted on recomposition.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.15f), RectangleShape)
                        .pointerInput(Unit, remember { X0_2(pinnedState) }),
                )
            }
            // The overlay is declared last, so it sits above both the scrim and the column. It is
            // composed even when pinnedState holds null and receives that null. Modifier.align
            // with BottomCenter is usable here because this code runs in the Box's scope.
            NoteMenuOverlay(
                pinnedState.value,
                state,
                visible,
                collapsed,
                callbacks,
                pinController,
                pageState,
                progressState.value,
                remember(pinController, items, selection) {
                    // The object is rebuilt whenever pinController, items or selection changes.
                    // countState is not a key, so the holder from the first build is kept.
                    I7.d_2(pinController, items, selection, countState)
                },
                onBack,
                onAction,
                remember(callbacks, state, selection, items) {
                    // The keys are callbacks, state, selection and items, so a change to any of
                    // them builds a new S0_2. As above, countState is captured without being a
                    // key.
                    S0_2(callbacks, state, selection, items, countState)
                },
                remember { H7.t0_2(pinnedState, 5) },
                remember { H7.t0_2(flagState, 6) },
                E.J0_2.a(Modifier.align(Alignment.BottomCenter)),
            )
        }
    }
}
