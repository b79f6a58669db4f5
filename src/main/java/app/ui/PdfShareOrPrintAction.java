/*
 * Closes a toggle and reports either a PDF share or a print request. Both modes call
 * setState(false) first, then pass a Boolean to onResult and log a matching event. Mode 0 passes
 * false and logs note_pdf_shared; any other mode passes true and logs note_print.
 */
package app.ui;

import analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.mail.ToggleState;
import app.ads.base.RouteHelpers;

public final class PdfShareOrPrintAction implements Function0 {
    public final int mode;
    public final ToggleState stateSetter;
    public final Function1 onResult;
    public final AnalyticsHelper tracker;

    public PdfShareOrPrintAction(ToggleState toggleState, Function1 function1, AnalyticsHelper analyticsHelper, int mode) {
        this.mode = mode;
        this.stateSetter = toggleState;
        this.onResult = function1;
        this.tracker = analyticsHelper;
    }

    @Override // Function0
    public final Object invoke() {
        // Only 0 means share; 1, 2 and -1 all take the print path.
        if (this.mode == 0) {
            this.stateSetter.setState(false);
            this.onResult.invoke(Boolean.FALSE);
            RouteHelpers.logEvent(this.tracker, "note_pdf_shared", new EventParam[0]);
            return Unit.INSTANCE;
        }
        this.stateSetter.setState(false);
        this.onResult.invoke(Boolean.TRUE);
        RouteHelpers.logEvent(this.tracker, "note_print", new EventParam[0]);
        return Unit.INSTANCE;
    }
}
