package app.mail;

import c0.A1_2;
import c0.C1;
import c0.t0_2;

public final class ToggleState {
    public final t0_2 state;

    /**
     * The flag is kept boxed in a state holder. getState unboxes it and setState boxes it.
     */
    public ToggleState(boolean z) {
        this.state = C1.g(z);
    }

    public final boolean getState() {
        return ((Boolean) this.state.getValue()).booleanValue();
    }

    public final void setState(boolean z) {
        ((A1_2) this.state).setValue(Boolean.valueOf(z));
    }
}
