/*
 * Declares a Binder interface for a callback that sends a handle on its own, with a key and value,
 * or with parcel data.
 */
package ads.measurement.aidl;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

	public void send(wrapper.ObjectHandle wrap);

	public boolean sendPair(wrapper.ObjectHandle wrap, String key, String value);

	public boolean sendData(wrapper.ObjectHandle wrap, parcel.ParcelData adapter);
}
