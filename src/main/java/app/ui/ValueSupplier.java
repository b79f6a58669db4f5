/*
 * Dispatches on a mode to one of three actions over a loosely typed source. It passes the amount
 * to a function, hands a NoteStateUpdater to a BrushPalette, or builds a VelsaNorState from a list
 * held in a State.
 */
package app.ui;

import app.backup.NoteStateUpdater;
import app.velsanor.VelsaNorState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ValueSupplier implements Function0 {
    public final Object source;
    public final float amount;
    public final int mode;


    /**
     * This constructor always uses mode 2, the VelsaNorState branch.
     */
    public ValueSupplier(float value, State items) {
        this.mode = 2;
        this.amount = value;
        this.source = items;
    }

    public ValueSupplier(Object source, float amount, int mode) {
        this.mode = mode;
        this.source = source;
        this.amount = amount;
    }

    @Override
    public Object invoke() {
        // The cast depends on the mode: mode 0 needs a Function1, mode 1 a BrushPalette, and any
        // other value a State holding a List; a mismatched source throws a ClassCastException.
        // Modes 0 and 1 return Unit, and the default returns the new VelsaNorState.
        switch (this.mode) {
            case 0:
                Float boxedAmount = this.amount;
                ((Function1) this.source).invoke(boxedAmount);
                return Unit.INSTANCE;
            case 1:
                app.brush.BrushPalette target = (app.brush.BrushPalette) this.source;
                target.getClass();
                float f = this.amount;
                target.A(new NoteStateUpdater(3, f));
                return Unit.INSTANCE;

            default:
                List values = (List) ((State) this.source).getValue();
                float value = this.amount;
                return new VelsaNorState(value, values);
        }
    }
}
