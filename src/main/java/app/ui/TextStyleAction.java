/*
 * Applies one rich-text style to noteContent per mode and then logs a matching analytics event.
 * Modes 0 and 1 toggle font sizes 24 and 20, mode 2 removes both sizes, and modes 3 to 5 toggle
 * bold, underline and italic. Any other mode toggles strike-through. Every mode except 2 goes
 * through toggleSpanStyle; mode 2 calls removeSpanStyle, which only clears.
 */
package app.ui;

import analytics.AnalyticsHelper;
import com.mohamedrejeb.richeditor.model.RichTextState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.style.TextDecoration;
import app.ads.base.RouteHelpers;

public final class TextStyleAction implements Function0 {
    public final int mode;
    public final RichTextState noteContent;
    public final AnalyticsHelper analyticsHelper;

    public TextStyleAction(RichTextState noteContent, AnalyticsHelper analyticsHelper, int mode) {
        this.mode = mode;
        this.noteContent = noteContent;
        this.analyticsHelper = analyticsHelper;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Size 24 is the larger heading and is logged as h1; mode 1 uses 20 and logs h2.
                this.noteContent.toggleSpanStyle(SpanStyles.fontSize(24));
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_h1", new EventParam[0]);
                return Unit.INSTANCE;
            case 1:
                this.noteContent.toggleSpanStyle(SpanStyles.fontSize(20));
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_h2", new EventParam[0]);
                return Unit.INSTANCE;
            case 2:
                // Both heading sizes are removed, so a selection styled by mode 0 (24) or mode 1
                // (20) loses that size either way.
                this.noteContent.removeSpanStyle(SpanStyles.fontSize(24));
                this.noteContent.removeSpanStyle(SpanStyles.fontSize(20));
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_paragraph", new EventParam[0]);
                return Unit.INSTANCE;
            case 3:
                this.noteContent.toggleSpanStyle(SpanStyles.bold());
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_bold", new EventParam[0]);
                return Unit.INSTANCE;
            case 4:
                this.noteContent.toggleSpanStyle(SpanStyles.decoration(TextDecoration.Companion.getUnderline()));
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_underline", new EventParam[0]);
                return Unit.INSTANCE;
            case 5:
                this.noteContent.toggleSpanStyle(SpanStyles.italic());
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_italic", new EventParam[0]);
                return Unit.INSTANCE;
            // default handles mode 6 and every other unlisted value, such as 7 or -1.
            default:
                this.noteContent.toggleSpanStyle(SpanStyles.decoration(TextDecoration.Companion.getLineThrough()));
                RouteHelpers.logEvent(this.analyticsHelper, "note_text_style_strike_through", new EventParam[0]);
                return Unit.INSTANCE;
        }
    }
}
