/*
 * Runs two callbacks in order and then logs a click event whose name depends on mode. Mode 0 logs
 * the checklist event and any other value logs the hyperlink event. Both branches invoke onFirst
 * before onSecond, and logging happens only after both return.
 */
package app.ui;

import analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.base.RouteHelpers;

public final class ChecklistHyperlinkAction implements Function0 {
    public final int mode;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final AnalyticsHelper tracker;

    public ChecklistHyperlinkAction(Function0 onFirst, Function0 onSecond, AnalyticsHelper analyticsHelper, int mode) {
        this.mode = mode;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.tracker = analyticsHelper;
    }

    @Override // Function0
    public final Object invoke() {
        // For example, mode 1 and mode -1 both take this hyperlink branch.
        if (this.mode != 0) {
            this.onFirst.invoke();
            this.onSecond.invoke();
            EventParam[] hyperlinkParams = new EventParam[0];
            RouteHelpers.logEvent(this.tracker, "note_hyperlink_click", hyperlinkParams);
            return Unit.INSTANCE;
        }
        this.onFirst.invoke();
        this.onSecond.invoke();
        EventParam[] checklistParams = new EventParam[0];
        RouteHelpers.logEvent(this.tracker, "note_checklist_click", checklistParams);
        return Unit.INSTANCE;
    }
}
