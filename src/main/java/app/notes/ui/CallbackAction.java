/*
 * Wraps a one-argument callback as a no-argument action whose argument and return value depend on
 * the variant fixed at construction. Variant 0 tolerates a null callback, variant 1 returns the
 * callback's result as a Float, 8 and 9 pass fixed Booleans, and any other variant passes the
 * stored media.
 */
package app.notes.ui;

import app.model.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Media data;

    public CallbackAction(Function1 callback, Media data, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.data = data;
    }

    /** Variants 8 and 9 pass true and false to a Boolean callback; there is no media. */
    public CallbackAction(Function1 callback, int variant) {
        this(callback, null, variant);
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.callback;
                // Only this branch checks for a null callback.
                if (function1 != null) {
                    function1.invoke(this.data);
                }
                return Unit.INSTANCE;
            case 1:
                // Needs non-null data; the callback gets the path string and must return a Float,
                // or the cast throws ClassCastException.
                String str = this.data.getPath();
                return (Float) this.callback.invoke(str);
            case 8:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
        }
    }
}
