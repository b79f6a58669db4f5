/*
 * Binds a Media value to a two-argument function and supplies the int from its single argument on
 * each call.
 */
package app.ui;

import app.model.Media;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedInvoker implements Function1 {
    public final Function2 target;
    public final Media argument;
    public final int index;


    public IndexedInvoker(Function2 target, Media arg, int i) {
        this.index = i;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches do the same thing, so index does not change the result. An argument that
        // is not a Number throws a ClassCastException.
        switch (this.index) {
            case 0:
                int i = ((Number) arg).intValue();
                target.invoke(argument, i);
                return Unit.INSTANCE;
            default:
                int i2 = ((Number) arg).intValue();
                target.invoke(argument, i2);
                return Unit.INSTANCE;
        }
    }

}
