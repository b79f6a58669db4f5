/*
 * Renders one string through one of three composables chosen by mode, and serves as the restart
 * block for that call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.patternlock.ui.PasswordRequirementsKt;
import app.widget.LabelTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final int mode;
    public final String text;
    public final int flags;

    /**
     * The constructor takes the text and flags before the mode, unlike the field order.
     */
    public TextRenderer(String text, int flags, int mode) {
        this.mode = mode;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Mode 0 calls TimestampLabel, mode 1 calls showTitle, and any other value, negative ones
        // included, calls LabelText. Each branch ORs bit 0, the force flag, into the stored flags
        // and normalizes them before passing them on.
        switch (mode) {
            case 0:
                int timestampFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NoteComposablesKt.TimestampLabel(this.text, composer, timestampFlags);
                return Unit.INSTANCE;
            case 1:
                int titleFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PasswordRequirementsKt.showTitle(this.text, composer, titleFlags);
                return Unit.INSTANCE;
            default:
                int labelFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LabelTextKt.LabelText(this.text, composer, labelFlags);
                return Unit.INSTANCE;
        }

    }

}
