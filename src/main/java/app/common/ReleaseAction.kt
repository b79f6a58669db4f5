package app.common

import app.ads.banner.BannerController

/** A dispose action: kind 6 drops the note screen's banner. */
class ReleaseAction(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 6) (target as BannerController).release()
    }
}
