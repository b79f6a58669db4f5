/*
 * Binder proxy fixed to the rtb IBannerCallback interface descriptor, transaction type zero.
 */
package app.ads.client;

import android.os.IBinder;

public final class BannerCallbackProxy extends RemoteBinder {
    public BannerCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
