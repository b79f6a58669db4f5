package app.notes.ui;

import app.model.Media;

import J9.Unit;

import W9.Function0;
import W9.Function1;

public final class CallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Media data;

    public CallbackAction(Function1 callback, Media data, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.data = data;
    }

    @Override // W9.Function0
    public final Object invoke() {
        // Only variant 0 accepts a null callback. Variants 1 and 2 call it directly. Variant 1
        // passes data.path and fails unless the callback returns a Float or null.
        switch (this.variant) {
            case 0:
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(this.data);
                }
                return Unit.a;
            case 1:
                String str = this.data.path;
                return (Float) this.callback.invoke(str);
            default:
                this.callback.invoke(this.data);
                return Unit.a;
        }
    }
}
