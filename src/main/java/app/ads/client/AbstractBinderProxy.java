/*
 * Base proxy whose superclass starts with null binder and descriptor.
 */
package app.ads.client;

public abstract class AbstractBinderProxy extends RemoteBinder {
    protected AbstractBinderProxy() {
        super(null, null, 0);
    }
}
