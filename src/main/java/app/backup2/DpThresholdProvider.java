package app.backup2;

import app.units.Dp;

import functions.Function0;

public final class DpThresholdProvider implements Function0 {

    public final float widthDp;

    public DpThresholdProvider(float widthDp) {
        this.widthDp = widthDp;
    }

    @Override
    public final Object invoke() {
        float it = this.widthDp;
        // Narrow (non-zero, up to 420) widths get the smaller size
        float result = (!Dp.isEqual(it, 0))
                && (Float.compare(it, 420) <= 0) ? 80 : 155;
        // Examples: 360 and 420 give 80, while 421 and 0 give 155. NaN also gives 155, because
        // Float.compare ranks it above 420.
        return new Dp(result);
    }
}
