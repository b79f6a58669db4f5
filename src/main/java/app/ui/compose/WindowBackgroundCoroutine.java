package app.ui.compose;

import J9.z_2;

import W4.D4_2;
import W4.e4_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import ga.B_2;

import app.cache.actions.C_2;

/**
 * Coroutine that sets the host activity's window background to the given colour.
 */
public final class WindowBackgroundCoroutine extends P9.i_2 implements W9.e_2 {
    public final long $color;
    public final Context $context;

    public WindowBackgroundCoroutine(Context context, long color, N9.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 scope = (B_2) obj;
        // Builds a fresh copy through k and runs its body at once. Nothing here suspends.
        WindowBackgroundCoroutine coroutine = (WindowBackgroundCoroutine) k((N9.d_2) obj2, scope);
        z_2 unit = z_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        return new WindowBackgroundCoroutine(this.$context, this.$color, continuation);
    }

    @Override
    public final Object n(Object obj) {
        e4_2.e(obj);
        // The context may not lead to an Activity. Then window is null and nothing changes.
        Activity activityFindHostContext = D4_2.b(this.$context);
        Window window = activityFindHostContext != null ? activityFindHostContext.getWindow() : null;
        if (window != null) {
            // The long colour goes through C_2.j first, because ColorDrawable takes an int.
            window.setBackgroundDrawable(new ColorDrawable(C_2.j(this.$color)));
        }
        return z_2.a;
    }
}
