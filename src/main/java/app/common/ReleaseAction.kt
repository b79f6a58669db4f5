package app.common

import app.ads.banner.BannerController

/** Releases a banner when its screen effect is disposed (kind 6, the only kind built: target is the banner). */
class ReleaseAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as BannerController).release()
    }
}
