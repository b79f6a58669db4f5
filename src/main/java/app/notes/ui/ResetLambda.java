package app.notes.ui;

import Q.i_2;
import Q.j_2;

import J9.Unit;

import W9.Function0;

public final class ResetLambda implements Function0 {
    public final int variant;
    public final i_2 state;

    public ResetLambda(i_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // W9.Function0
    public final Object invoke() {
        // Both branches call j_2.b on the same state, so the value of variant does not change the
        // result.
        switch (this.variant) {
            case 0:
                j_2.b(this.state);
                return Unit.a;
            default:
                j_2.b(this.state);
                return Unit.a;
        }
    }
}
