/*
 * Lets a bound no-argument function reference be called as a Function0; calling it pops the
 * receiving Voyager navigator and returns the pop's result boxed.
 */
package app.notes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import cafe.adriel.voyager.navigator.Navigator;

/**
 * Bound reference to a no-argument method, selected by kind. Kind 0 is Navigator.pop.
 */
public final class ActionReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The receiver must be a Navigator or the cast throws; kind is not checked here.
        return Boolean.valueOf(((Navigator) this.receiver).pop());
    }
}
