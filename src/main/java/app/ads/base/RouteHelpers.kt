@file:JvmName("RouteHelpers")

package app.ads.base

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import analytics.AnalyticsParam
import analytics.LocalAnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun showHeaderAnimated(title: String, updateHeaderAnimated: AnalyticsHelper = LocalAnalyticsHelper.current) {
    // The Unit key logs once per entry into composition. Recomposing with a new title logs nothing
    // more.
    DisposableEffect(Unit) {
        updateHeaderAnimated.logEvent(title)
        onDispose { }
    }
}

@Composable
fun showHeaderPlain(title: String, updateHeaderPlain: AnalyticsHelper? = LocalAnalyticsHelper.current) {
    DisposableEffect(Unit) {
        updateHeaderPlain?.logEvent(title)
        onDispose { }
    }
}

/**
 * Each value is turned into text with toString, so a null value is sent as "null".
 */
fun AnalyticsHelper.logEvent(name: String, vararg params: Pair<String, Any?>) {
    val map = ArrayList<AnalyticsParam>(params.size)
    for (item in params) {
        map.add(AnalyticsParam(item.first, item.second.toString()))
    }
    logEvent(AnalyticsEvent(name, map))
}
