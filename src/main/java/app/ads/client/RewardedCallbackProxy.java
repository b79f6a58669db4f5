/*
 * Binder proxy fixed to the rtb IRewardedCallback interface descriptor, with transaction type
 * zero.
 */
package app.ads.client;

import android.os.IBinder;

public final class RewardedCallbackProxy extends RemoteBinder {
    public RewardedCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }
}
