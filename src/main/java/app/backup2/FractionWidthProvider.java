/*
 * Turns a Dp read from the state into one of two shares of it: 68.94 percent for variant 0 and
 * 31.06 percent for any other variant. The shares add up to 100 percent, so an input of 400 gives
 * 275.76 and 124.24.
 */
package app.backup2;

import androidx.compose.ui.unit.Dp;
import app.compiled.names.CompiledDp;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class FractionWidthProvider implements Function0 {

    public final int variant;

    public final State progressState;

    public FractionWidthProvider(State progressState, int variant) {
        this.variant = variant;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                // The state is read on every call, so the result follows later changes to it.
                float result = (((Dp) progressState.getValue()).getValue() / 100f) * 68.94f;
                return CompiledDp.box(result);
            }
            default: {
                float result = (((Dp) progressState.getValue()).getValue() / 100f) * 31.06f;
                return CompiledDp.box(result);
            }
        }
    }
}
