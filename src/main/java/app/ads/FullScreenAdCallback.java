/*
 * Bridges the Google Mobile Ads full-screen callbacks to an AdLogger and two caller-supplied
 * functions. Dismissal and a failed show both log and then invoke onDismiss, so the caller gets
 * the same completion call either way. A successful show sets the global
 * AppFlags.isShowingFullScreenAd flag and passes AdEvent.INSTANCE to onShown.
 */
package app.ads;

import app.ads.base.AppFlags;
import app.ads.display.DismissAction;
import app.logging.AdLogger;
import app.ads.AdEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLogger logger;
    public final Function0 onDismiss;
    public final Function1 onShown;

    public FullScreenAdCallback(AdLogger adLogger, DismissAction dismissAction, Function1 onShown) {
        this.logger = adLogger;
        this.onDismiss = dismissAction;
        this.onShown = onShown;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.logger.log("onAdDismissedFullScreenContent");
        this.onDismiss.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        String message = "onAdFailedToShowFullScreenContent, error: " + error;
        // AdError is not a Throwable, so the error is folded into the message and no throwable is
        // passed.
        this.logger.logError(message, null);
        this.onDismiss.invoke();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.logger.log("onAdShowedFullScreenContent");
        AppFlags.isShowingFullScreenAd = true;
        AdEvent event = AdEvent.INSTANCE;
        this.onShown.invoke(event);
    }
}
