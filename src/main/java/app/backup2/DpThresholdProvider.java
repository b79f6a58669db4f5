/*
 * Returns 80 for widths that are non-zero and at most 420, and 155 for all others, boxed as a Dp:
 * 360 gives 80, while 0, 600 or NaN give 155.
 */
package app.backup2;

import androidx.compose.ui.unit.Dp;
import app.compiled.names.CompiledDp;

import kotlin.jvm.functions.Function0;

public final class DpThresholdProvider implements Function0<Dp> {

    public final float widthDp;

    public DpThresholdProvider(float widthDp) {
        this.widthDp = widthDp;
    }

    @Override
    public final Dp invoke() {
        float it = this.widthDp;
        // Narrow (non-zero, up to 420) widths get the smaller size
        float result = (!CompiledDp.isEqual(it, 0))
                && (Float.compare(it, 420) <= 0) ? 80 : 155;
        return CompiledDp.box(result);
    }
}
