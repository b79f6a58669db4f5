/*
 * Binder proxy forwarding any caller-chosen remote, descriptor and transaction type to
 * RemoteBinder.
 */
package app.ads.client;

import android.os.IBinder;

public final class AdapterBinderProxy extends RemoteBinder {
    public AdapterBinderProxy(IBinder remote, String descriptor, int transactionType) {
        super(remote, descriptor, transactionType);
    }
}
