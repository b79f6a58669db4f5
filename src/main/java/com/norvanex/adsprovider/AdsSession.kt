package com.norvanex.adsprovider

import app.ads.base.AppFlags

/** The ad loading screen's session: while it runs, app-open ads stay off. */
class AdsSession private constructor() {
    fun start() {
        AppFlags.isAdsEnabled = false
    }

    fun end() {
        AppFlags.isAdsEnabled = true
    }

    companion object {
        @JvmStatic
        val instance = AdsSession()
    }
}
