/*
 * Suspend lambda that takes AppPreferences and writes them into the captured t0_2 state with
 * setValue. invoke makes a new instance with k, which stores the preferences in L$0, and then runs
 * n with unit. n passes the resume value to e4_2.e before it reads L$0.
 */
package app.ui.compose;

import J9.z_2;

import W4.e4_2;

import app.preferences.AppPreferences;

import c0.t0_2;

import com.lanvavia.notes.ui.MainActivity;

public final class StateUpdateCoroutine extends P9.i_2 implements W9.e_2 {
    public Object L$0;
    public final t0_2 $state;

    public StateUpdateCoroutine(t0_2 state, N9.d_2 continuation) {
        super(2, continuation);
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppPreferences prefs = (AppPreferences) obj;
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) k((N9.d_2) obj2, prefs);
        z_2 unit = z_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        StateUpdateCoroutine completionRecoveringContinuation = new StateUpdateCoroutine(this.$state, continuation);
        completionRecoveringContinuation.L$0 = obj;
        return completionRecoveringContinuation;
    }

    @Override
    public final Object n(Object obj) {
        e4_2.e(obj);
        AppPreferences prefs = (AppPreferences) this.L$0;
        boolean skipCleanup = MainActivity.skipCleanup;
        this.$state.setValue(prefs);
        return z_2.a;
    }
}
