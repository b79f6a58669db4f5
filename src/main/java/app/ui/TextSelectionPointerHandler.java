/*
 * Pointer-input body that listens for taps and hands each tap to a StateUpdater bound to
 * stateHolder.
 */
package app.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.jvm.functions.Function2;
import app.notes.ui.StateUpdater;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;

public final class TextSelectionPointerHandler implements Function2 {
    public final MutableState stateHolder;

    public TextSelectionPointerHandler(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // Function2
    public final Object invoke(Object pointerEventScope, Object continuation) {
        // The positional nulls leave double-tap and long-press unset. The press handler returns at
        // once, and the StateUpdater serves as the tap handler.
        Object result = TapGestureDetectorKt.detectTapGestures((PointerInputScope) pointerEventScope, null, null, (scope, offset, cont) -> Unit.INSTANCE, new StateUpdater(this.stateHolder, 7), (Continuation) continuation);
        // The suspension marker is passed through so the caller suspends; otherwise the call
        // completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
