package app.widget;

import app.ads.base.ResultWrapper;

import c0.t0_2;

import app.preferences.AppPreferences;

public final class WidgetStateCollector extends P9.i_2 implements W9.e_2 {
    public final t0_2 stateHolder;
    public Object L$0;

    public WidgetStateCollector(t0_2 stateHolder, N9.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        // Each call gets a fresh collector carrying its own L$0, so this instance's L$0 is not
        // reused.
        WidgetStateCollector collector = new WidgetStateCollector(this.stateHolder, continuation);
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an AppPreferences, or the cast throws before anything is stored.
        WidgetStateCollector collector = (WidgetStateCollector) k((N9.d_2) obj2, (AppPreferences) obj);
        J9.z_2 unit = J9.z_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // A failed result throws here, so it never reaches setValue.
        ResultWrapper.throwOnFailure(obj);
        // Only the latest preferences are kept, and each call overwrites the previous value.
        this.stateHolder.setValue((AppPreferences) this.L$0);
        return J9.z_2.a;
    }
}
