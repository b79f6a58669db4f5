package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.notes.ui.StateUpdater;
import continuation.Continuation;
import core.Unit;
import gestures.PointerInputUtils;
import intrinsics.CoroutineSuspended;
import pointer.PointerEventScope;
import runtime.StateHolder;

/**
 * Pointer handler that detects taps and forwards them to a StateUpdater over stateHolder.
 */
public final class TextSelectionPointerHandler implements PointerInputEventHandler {
    public final StateHolder stateHolder;

    public TextSelectionPointerHandler(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // PointerInputEventHandler
    public final Object invoke(PointerEventScope pointerEventScope, Continuation continuation) {
        Object result = PointerInputUtils.detectTaps(pointerEventScope, null, new StateUpdater(this.stateHolder, 7), continuation, 7);
        // A suspended marker is returned as is so the caller can resume. Any completed result is
        // reported as Unit.
        return result == CoroutineSuspended.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
