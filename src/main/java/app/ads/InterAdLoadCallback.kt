package app.ads

import P4.Z_2
import android.os.RemoteException
import app.ads.state.AdResult
import app.logging.AdLogger
import e4.k
import j4.o_2
import m4.e_2
import n4.a
import n4.b_2

class InterAdLoadCallback(
    val logger: AdLogger,
    val onFailure: () -> Unit,
    val listener: FullScreenAdCallback?,
    val delayEnabled: Boolean,
    val onAdReady: (AdResult) -> Unit
) : b_2() {

    /**
     * On failure the error is logged and onFailure runs; onAdReady is never called.
     */
    override fun a(error: k) {
        logger.logError("onAdFailedToLoad, error: $error", null)
        onFailure()
    }

    override fun b(ad: a) {
        logger.log("onAdLoaded")
        val callback = listener
        // This cast throws if the loaded ad is not a Z_2.
        val adImpl = ad as Z_2
        // Hand the full-screen callback to the loaded ad, if it has a content callback slot.
        try {
            // A RemoteException is only logged, so the ad is still delivered through onAdReady.
            adImpl.c?.C(o_2(callback))
        } catch (e: RemoteException) {
            e_2.i(e)
        }
        onAdReady(AdResult(InterAdWrapper(ad, delayEnabled)))
    }
}
