/*
 * Receives a boxed Float and writes it into the captured MutableFloatState; variants 0, 1 and any
 * other value all make the same write.
 */
package app.backup2;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueSetter implements Function1 {

    public final int variant;

    public final MutableFloatState mutableState;

    public SliderValueSetter(MutableFloatState mutableState, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Float argument throws here, before any state changes.
        float value2 = ((Float) value).floatValue();
        int variant = this.variant;
        switch (variant) {
            case 0: {
                ((MutableFloatState) mutableState).setValue(value2);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableFloatState) mutableState).setValue(value2);
                return Unit.INSTANCE;
            }
            default: {
                ((MutableFloatState) mutableState).setValue(value2);
                return Unit.INSTANCE;
            }
        }
    }
}
