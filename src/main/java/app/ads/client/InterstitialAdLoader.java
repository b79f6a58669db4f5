/*
 * Builds and starts one interstitial load for a single ad unit. loadAd constructs a request
 * parcel, asks InterstitialBuilder for a remote interstitial, and if one comes back applies the
 * retry option, stamps the start time on the request, attaches a listener wrapping the load
 * callback and sends the built request. A RemoteException anywhere in that chain is logged and
 * otherwise dropped.
 */
package app.ads.client;

import android.content.Context;
import android.os.RemoteException;

import app.ads.appopen.AppOpenAdLoadCallback;
import app.ads.internal.AdRequestInfo;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.ClientApi;
import app.ads.internal.ClientHolder;
import app.ads.internal.InterstitialBuilder;
import app.ads.internal.RemoteInterstitial;
import app.ads.internal.RequestBuilder;
import app.ads.internal.RetryLimitOption;
import app.ads.util.Logger2;

public final class InterstitialAdLoader {
    public final int retryLimit;
    public final RequestBuilder requestBuilder = RequestBuilder.DEFAULT;
    public final InterstitialCallbacks adCallbacks = new InterstitialCallbacks();
    public RemoteInterstitial interstitialAd = null;
    public final Context context;
    public final String adUnitId;
    public final AdRequestInfo adRequest;
    public final AppOpenAdLoadCallback loadListener;

    public InterstitialAdLoader(Context context, String adUnitId, AdRequestInfo adRequest, AppOpenAdLoadCallback loadListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        // loadAd sends a RetryLimitOption only for values other than 3; with 3 no option is set.
        this.retryLimit = 3;
        this.loadListener = loadListener;
    }

    public final void loadAd() {
        AdRequestInfo adReq = this.adRequest;
        try {
            // Taken before the remote calls so lastLoadTime marks when the attempt began, not when
            // it finished.
            long loadStartTime = System.currentTimeMillis();
            AdRequestParcel adRequest = new AdRequestParcel("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
            ClientApi clientApi = ClientHolder.instance.clientApi;
            RemoteInterstitial remoteInterstitial = (RemoteInterstitial) new InterstitialBuilder(clientApi, this.context, adRequest, this.adUnitId, this.adCallbacks).load(this.context, false);
            this.interstitialAd = remoteInterstitial;
            // A null result means no remote interstitial was built; in that case no listener is
            // attached and the load callback is not reached from here.
            if (remoteInterstitial != null) {
                int i = this.retryLimit;
                if (i != 3) {
                    remoteInterstitial.setOptions(new RetryLimitOption(i));
                }
                adReq.lastLoadTime = loadStartTime;
                this.interstitialAd.setAdListener(new DefaultColors(this.loadListener, this.adUnitId));
                RemoteInterstitial remoteInterstitial2 = this.interstitialAd;
                Context context = this.context;
                remoteInterstitial2.loadAd(RequestBuilder.build(context, adReq));
            }
        } catch (RemoteException e) {
            Logger2.logError(e);
        }
    }
}
