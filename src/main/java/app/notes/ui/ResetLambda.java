package app.notes.ui;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetLambda implements Function0 {
    public final int variant;
    public final TextFieldState state;

    public ResetLambda(TextFieldState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // W9.Function0
    public final Object invoke() {
        // Both branches call clearText on the same state, so the value of variant does not change the
        // result.
        switch (this.variant) {
            case 0:
                TextFieldStateKt.clearText(this.state);
                return Unit.INSTANCE;
            default:
                TextFieldStateKt.clearText(this.state);
                return Unit.INSTANCE;
        }
    }
}
