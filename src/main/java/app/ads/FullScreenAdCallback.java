package app.ads;

import app.ads.display.DismissAction;
import app.ads.event.AdEvent;
import app.logging.AdLogger;

import W4.Z6_2;

import W9.a;
import W9.c_2;

/**
 * onDismiss runs both after a dismissal and after a failure to show, so callers continue either
 * way. onShown receives AdEvent.INSTANCE.
 */
public final class FullScreenAdCallback extends Z6_2 {
    public final AdLogger logger;
    public final a onDismiss;
    public final c_2 onShown;

    public FullScreenAdCallback(AdLogger adLogger, DismissAction dismissAction, c_2 onShown) {
        this.logger = adLogger;
        this.onDismiss = dismissAction;
        this.onShown = onShown;
    }

    @Override
    public final void a() {
        this.logger.log("onAdDismissedFullScreenContent");
        this.onDismiss.invoke();
    }

    @Override
    public final void b(e4.a error) {
        String message = "onAdFailedToShowFullScreenContent, error: " + error;
        this.logger.logError(message, null);
        this.onDismiss.invoke();
    }

    @Override
    public final void c() {
        this.logger.log("onAdShowedFullScreenContent");
        AdEvent event = AdEvent.INSTANCE;
        this.onShown.invoke(event);
    }
}
