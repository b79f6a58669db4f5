package app.ui.compose;

import J9.z_2;

import W4.e4_2;

import com.lanvavia.notes.ui.MainActivity;

import ga.B_2;

import java.io.File;

/**
 * Coroutine that empties the tmp folder in the app's files directory and then creates it again.
 */
public final class ClearCacheCoroutine extends P9.i_2 implements W9.e_2 {
    public Object L$0;
    public final MainActivity this$0;

    public ClearCacheCoroutine(MainActivity mainActivity, N9.d_2 continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 scope = (B_2) obj;
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) k((N9.d_2) obj2, scope);
        z_2 unit = z_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        ClearCacheCoroutine completionRecoveringContinuation = new ClearCacheCoroutine(this.this$0, continuation);
        // Stores the scope so n can read it.
        completionRecoveringContinuation.L$0 = obj;
        return completionRecoveringContinuation;
    }

    @Override
    public final Object n(Object obj) {
        e4_2.e(obj);
        B_2 scope = (B_2) this.L$0;
        MainActivity mainActivity = this.this$0;
        File file = new File(mainActivity.getFilesDir(), "tmp");
        // Deletes the folder bottom-up, going on past files that fail to delete
        try {
            U9.h_2 direction = U9.h_2.BOTTOM_UP;
            U9.g_2 walk = new U9.g_2(file);
            K9.b_2 iterator = new U9.e_2(walk);
            boolean deleted = true;
            while (iterator.hasNext()) {
                File file2 = (File) iterator.next();
                // A file that is already gone counts as deleted. One failure leaves deleted false
                // but does not stop the walk.
                deleted = (file2.delete() || !file2.exists()) && deleted;
            }
        } catch (Throwable th) {
            // Errors from the walk are caught here and handed to e4_2.a. Recreating the folder is
            // tried in its own try block.
            e4_2.a(th);
        }
        try {
            // Makes sure tmp exists again afterwards. mkdirs returns false instead of throwing
            // when the folder already exists.
            file.mkdirs();
        } catch (Throwable th2) {
            e4_2.a(th2);
        }
        return z_2.a;
    }
}
