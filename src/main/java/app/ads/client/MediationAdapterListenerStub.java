/*
 * Receives mediation adapter events over Binder and relays some of them to a rewarded-ad listener
 * proxy. onTransact dispatches on the transaction code and reads that call's arguments from the
 * parcel; for impression, close, open, leave-application, failure and the reward-related codes it
 * sends a matching transaction to remoteListener, each carrying a new AdListenerWrapper around
 * wrappedListener. Other known codes only consume their arguments and are acknowledged, while
 * unknown codes return false. asInterface gives a same-process caller the local object and a
 * cross-process caller a proxy.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.common.StringFormatter;
import app.ads.internal.ObjectWrapper;
import app.ads.mediation.AdEventListener;
import app.ads.wrapper.AdListenerWrapper;

public final class MediationAdapterListenerStub extends BinderStub implements MediationAdapterListener {
    /**
     * May be null; every forwarding path checks it first, so with no remote listener all events
     * are acknowledged without effect.
     */
    public final RewardedAdListenerProxy remoteListener;
    public final AdEventListener wrappedListener;

    public MediationAdapterListenerStub(AdEventListener wrapped, RewardedAdListenerProxy underlying) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        this.wrappedListener = wrapped;
        this.remoteListener = underlying;
    }

    /**
     * A null binder gives null, a local object with the matching descriptor is returned as is,
     * otherwise the binder is wrapped in MediationAdapterListenerProxy for cross-process calls.
     */
    public static MediationAdapterListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        if (queryLocalInterface instanceof MediationAdapterListener) {
            return (MediationAdapterListener) queryLocalInterface;
        }
        return new MediationAdapterListenerProxy(binder);
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply) {
        boolean result;
        AdEventListener wrapped = this.wrappedListener;
        RewardedAdListenerProxy remote = this.remoteListener;
        switch (transactionCode) {
            case 1:
                onAdImpression();
                result = true;
                break;
            case 2:
                onAdClosed();
                result = true;
                break;
            case 3:
                // The error code is read in the sender's order and passed unchanged to remote
                // transaction 9.
                int errorCode = data.readInt();
                ParcelWriter.finishRead(data);
                onAdFailedToLoad(errorCode);
                result = true;
                break;
            // This stub reads no arguments for these codes; they are acknowledged so the caller
            // sees success.
            case 4:
            case 8:
            case 11:
            case 15:
            case 20:
                result = true;
                break;
            case 5:
                onAdOpened();
                result = true;
                break;
            case 6:
                onAdLeftApplication();
                result = true;
                break;
            case 7:
                // Metadata is passed on only when the binder is a local object of the
                // response-metadata type; a remote, mismatched or null binder is ignored.
                IBinder adMetadata = data.readStrongBinder();
                if (adMetadata != null) {
                    IInterface queryLocalInterface = adMetadata.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    if (queryLocalInterface instanceof MediationResponseMetadata) {
                        MediationResponseMetadata metadata = (MediationResponseMetadata) queryLocalInterface;
                        StringFormatter.setMetadata(metadata);
                    }
                }
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 9:
                String mediationAdapter = data.readString();
                String message = data.readString();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 10:
                IBinder template = data.readStrongBinder();
                if (template != null) {
                    IInterface queryLocalInterface2 = template.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    if (queryLocalInterface2 instanceof NativeCustomTemplateAd) {
                        NativeCustomTemplateAd nativeCustomTemplateAd = (NativeCustomTemplateAd) queryLocalInterface2;
                    }
                }
                String string = data.readString();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 12:
                String eventName = data.readString();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 13:
                // Code 13 becomes remote transaction 5 carrying only the wrapper.
                if (remote != null) {
                    AdListenerWrapper wrapper = new AdListenerWrapper(wrapped);
                    Parcel parcel = remote.obtainParcel();
                    ParcelWriter.writeStrongInterface(parcel, wrapper);
                    remote.transact(5, parcel);
                }
                result = true;
                break;
            case 14:
                // Code 14 parses a RewardItem from the parcel and, unlike code 16, does not
                // forward it.
                RewardItem rewardItem = (RewardItem) ParcelWriter.readTypedParcelable(data, RewardItem.CREATOR);
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 16:
                IBinder binder = data.readStrongBinder();
                RemoteBinder binder2;
                // A null binder gives a null item; a local IRewardItem object is used directly,
                // otherwise a RewardItemBinder proxy is built around the remote binder.
                if (binder == null) {
                    binder2 = null;
                } else {
                    IInterface rewardItemBinder = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (rewardItemBinder instanceof RewardItemBinder) {
                        binder2 = (RewardItemBinder) rewardItemBinder;
                    } else {
                        binder2 = new RewardItemBinder(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
                    }
                }
                ParcelWriter.finishRead(data);
                if (remote != null) {
                    AdListenerWrapper wrapper2 = new AdListenerWrapper(wrapped);
                    // Reward data is pulled from the item by two calls, transaction 1 for the type
                    // string and 2 for the amount, recycling each reply once read; type "coins"
                    // with amount 10 becomes RewardItem("coins", 10) sent as remote transaction 7.
                    Parcel parcel3 = binder2.transactWithReply(1, binder2.obtainParcel());
                    String type = parcel3.readString();
                    parcel3.recycle();
                    Parcel parcel4 = binder2.transactWithReply(2, binder2.obtainParcel());
                    int amount = parcel4.readInt();
                    parcel4.recycle();
                    RewardItem rewardItem2 = new RewardItem(type, amount);
                    Parcel parcel5 = remote.obtainParcel();
                    ParcelWriter.writeStrongInterface(parcel5, wrapper2);
                    ParcelWriter.writeTypedParcelable(parcel5, rewardItem2);
                    remote.transact(7, parcel5);
                }
                result = true;
                break;
            case 17:
                int adError = data.readInt();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 18:
                // Code 18 becomes remote transaction 11 carrying only the wrapper.
                if (remote != null) {
                    AdListenerWrapper wrapper3 = new AdListenerWrapper(wrapped);
                    Parcel parcel6 = remote.obtainParcel();
                    ParcelWriter.writeStrongInterface(parcel6, wrapper3);
                    remote.transact(11, parcel6);
                }
                result = true;
                break;
            case 19:
                Bundle extras = (Bundle) ParcelWriter.readTypedParcelable(data, Bundle.CREATOR);
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 21:
                String toApp = data.readString();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 22:
                data.readInt();
                data.readString();
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 23:
                // Codes 23 and 24 both read an ObjectWrapper and stop there; onAdResponse is not
                // called from onTransact.
                ObjectWrapper objectWrapper = (ObjectWrapper) ParcelWriter.readTypedParcelable(data, ObjectWrapper.CREATOR);
                ParcelWriter.finishRead(data);
                result = true;
                break;
            case 24:
                ObjectWrapper objectWrapper2 = (ObjectWrapper) ParcelWriter.readTypedParcelable(data, ObjectWrapper.CREATOR);
                ParcelWriter.finishRead(data);
                result = true;
                break;
            default:
                result = false;
                break;
        }
        // Only handled codes get the no-exception header in the reply; unknown codes return false
        // so the caller can treat the call as unhandled.
        if (result) {
            reply.writeNoException();
        }
        return result;
    }

    /**
     * The callbacks with empty bodies do nothing when called directly, and onTransact never routes
     * to them.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd template, String string) {
    }

    @Override
    public final void onAppEvent(String argument, String event) {
    }

    @Override
    public final void onAdError(int code, String message) {
    }

    @Override
    public final void onAdResponse(ObjectWrapper objectWrapper) {
    }

    /**
     * Remote transaction 9 carries the wrapper and then the int code; error 3 received as
     * transaction 3 leaves as transaction 9 with value 3.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        if (this.remoteListener != null) {
            RewardedAdListenerProxy proxy = this.remoteListener;
            AdListenerWrapper adapterWrapper = new AdListenerWrapper(this.wrappedListener);
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeStrongInterface(parcel, adapterWrapper);
            parcel.writeInt(errorCode);
            proxy.transact(9, parcel);
        }
    }

    /**
     * Opened maps to remote transaction 4, with the wrapper as the whole payload.
     */
    @Override
    public final void onAdOpened() {
        if (this.remoteListener != null) {
            RewardedAdListenerProxy proxy = this.remoteListener;
            AdListenerWrapper adapterWrapper = new AdListenerWrapper(this.wrappedListener);
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeStrongInterface(parcel, adapterWrapper);
            proxy.transact(4, parcel);
        }
    }

    /**
     * Closed maps to remote transaction 6.
     */
    @Override
    public final void onAdClosed() {
        if (this.remoteListener != null) {
            RewardedAdListenerProxy proxy = this.remoteListener;
            AdListenerWrapper adapterWrapper = new AdListenerWrapper(this.wrappedListener);
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeStrongInterface(parcel, adapterWrapper);
            proxy.transact(6, parcel);
        }
    }

    /**
     * Leaving the application maps to remote transaction 3.
     */
    @Override
    public final void onAdLeftApplication() {
        if (this.remoteListener != null) {
            RewardedAdListenerProxy proxy = this.remoteListener;
            AdListenerWrapper adapterWrapper = new AdListenerWrapper(this.wrappedListener);
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeStrongInterface(parcel, adapterWrapper);
            proxy.transact(3, parcel);
        }
    }

    /**
     * Impression maps to remote transaction 8; like the others it builds a new wrapper object per
     * event.
     */
    @Override
    public final void onAdImpression() {
        if (this.remoteListener != null) {
            RewardedAdListenerProxy proxy = this.remoteListener;
            AdListenerWrapper adapterWrapper = new AdListenerWrapper(this.wrappedListener);
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeStrongInterface(parcel, adapterWrapper);
            proxy.transact(8, parcel);
        }
    }
}
