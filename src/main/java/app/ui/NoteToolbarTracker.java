/*
 * Runs a callback and logs one fixed analytics event per mode, covering several note editor
 * toolbar clicks and settings clicks. Modes 0 to 5 and mode 8 invoke the callback before logging.
 * Modes 6 and 7 log first, so there the event is recorded even if the callback throws. Any mode
 * outside 0 to 8 falls to the default billing event.
 */
package app.ui;

import analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.base.RouteHelpers;

public final class NoteToolbarTracker implements Function0 {
    public final int mode;
    public final Function0 onBeforeAction;
    public final AnalyticsHelper tracker;

    /**
     * Both constructors set the same fields and differ only in parameter order.
     */
    public NoteToolbarTracker(Function0 function0, AnalyticsHelper analyticsHelper, int mode) {
        this.mode = mode;
        this.onBeforeAction = function0;
        this.tracker = analyticsHelper;
    }

    public NoteToolbarTracker(AnalyticsHelper analyticsHelper, Function0 function0, int mode) {
        this.mode = mode;
        this.tracker = analyticsHelper;
        this.onBeforeAction = function0;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The callback runs first, so if it throws, the insert event is not logged.
                this.onBeforeAction.invoke();
                // An empty parameter array logs the event with no extra attributes.
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_insert_click", params);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_drawing_click", params);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_text_style_click", params);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_record_click", params);
                return Unit.INSTANCE;
            }
            case 4: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_text_style_text_color", params);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "note_text_style_text_background", params);
                return Unit.INSTANCE;
            }
            case 6: {
                // Logging comes before the callback here, the reverse of the order used by most
                // other modes.
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "settings_backup_click", params);
                this.onBeforeAction.invoke();
                return Unit.INSTANCE;
            }
            // Mode 7 logs the same event name as mode 6, also before the callback.
            case 7: {
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "settings_backup_click", params);
                this.onBeforeAction.invoke();
                return Unit.INSTANCE;
            }
            // Mode 8 returns to the callback-then-log order.
            case 8: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "settings_widget_click", params);
                return Unit.INSTANCE;
            }
            // This catches mode 9 and any other value outside 0 to 8, including negatives such as
            // -1.
            default: {
                this.onBeforeAction.invoke();
                EventParam[] params = new EventParam[0];
                RouteHelpers.logEvent(this.tracker, "settings_billing_click", params);
                return Unit.INSTANCE;
            }
        }
    }
}
