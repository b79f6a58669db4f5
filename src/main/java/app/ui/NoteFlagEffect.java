package app.ui;

import W4.e4_2;

/**
 * Effect for the back-press screen. In task mode it forces toggleState to TRUE. Outside task mode
 * it leaves the value unchanged.
 */
public final class NoteFlagEffect extends P9.i_2 implements W9.e_2 {
    public final NoteScreen2 $this_HandleBackPress;
    public final ViewModelState $vm;

    public NoteFlagEffect(NoteScreen2 noteScreen2, ViewModelState viewModelState, N9.d_2 continuation) {
        super(2, continuation);
        this.$this_HandleBackPress = noteScreen2;
        this.$vm = viewModelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ga.B_2 coroutineScope = (ga.B_2) obj;
        NoteFlagEffect effect = (NoteFlagEffect) k((N9.d_2) obj2, coroutineScope);
        J9.z_2 unit = J9.z_2.a;
        effect.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        // Builds a fresh instance with the same screen and view model. The obj argument is
        // ignored.
        return new NoteFlagEffect(this.$this_HandleBackPress, this.$vm, continuation);
    }

    @Override
    public final Object n(Object obj) {
        O9.a suspended = O9.a.COROUTINE_SUSPENDED;
        e4_2.e(obj);
        // This only ever sets TRUE, never FALSE, so leaving task mode does not clear a flag that
        // was set earlier.
        if (this.$this_HandleBackPress.isTaskMode) {
            c0.t0_2 flagState = this.$vm.toggleState;
            ((c0.A1_2) flagState).setValue(Boolean.TRUE);
        }
        return J9.z_2.a;
    }

}
