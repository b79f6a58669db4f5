package app.ui;

import Q.b_2;
import app.backup2.MultiCaseAction;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the given action. The constructor accepts only a MultiCaseAction, although the field is
 * typed Function0.
 */
public final class ActionHolder implements b_2 {
    public final Function0 action;

    public ActionHolder(MultiCaseAction action) {
        this.action = action;
    }

}
