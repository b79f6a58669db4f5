/*
 * Adapts a stored no-argument action into a Compose keyboard action handler; each keyboard action
 * runs it, and performDefaultAction is never called.
 */
package app.ui;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import app.backup2.MultiCaseAction;
import kotlin.jvm.functions.Function0;

public final class ActionHolder implements KeyboardActionHandler {
    public final Function0 action;

    public ActionHolder(MultiCaseAction action) {
        this.action = action;
    }

    @Override
    public final void onKeyboardAction(Function0 performDefaultAction) {
        this.action.invoke();
    }

}
