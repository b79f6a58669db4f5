/*
 * Binder proxy passing a caller-given binder, descriptor and transaction type to RemoteBinder.
 */
package app.ads.client;

import android.os.IBinder;

public final class RewardItemProxy extends RemoteBinder {
    public RewardItemProxy(IBinder binder, String descriptor, int transactionType) {
        super(binder, descriptor, transactionType);
    }
}
