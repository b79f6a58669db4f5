/*
 * Binder proxy fixed to the rtb INativeCallback interface descriptor, transaction type zero.
 */
package app.ads.client;

import android.os.IBinder;

public final class NativeCallbackProxy extends RemoteBinder {
    public NativeCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }
}
