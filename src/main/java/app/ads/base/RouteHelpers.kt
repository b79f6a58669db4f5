@file:JvmName("RouteHelpers")

package app.ads.base

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import analytics.AnalyticsParam
import analytics.LocalAnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.u0_2
import com.google.android.gms.internal.play_billing.x0_2
import com.google.android.gms.internal.play_billing.z0_2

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
    // A null helper (the Java callers pass one with the default bit set) means the app's helper.
    val helper = updateHeaderPlain ?: LocalAnalyticsHelper.current
    DisposableEffect(Unit) {
        helper.logEvent(title)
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

/** Java callers' form (editor actions): the parameters as an array of app.ui.EventParam. */
fun AnalyticsHelper.logEvent(name: String, params: Array<out app.ui.EventParam>) =
    logEvent(name, *Array(params.size) { params[it].toPair() })

/**
 * Puts the response code, debug message and info into a z0_2, then places it and service in the
 * returned u0_2.
 */
fun buildInstallRecord(info: Int, service: Int, messageId: BillingResult): u0_2 {
    val m = u0_2.m()
    val m1 = z0_2.l()
    val address = messageId.responseCode

    m1.c()
    z0_2.m(m1.C as z0_2, address)

    val required = messageId.debugMessage

    m1.c()
    z0_2.n(m1.C as z0_2, required)

    m1.c()
    z0_2.o(m1.C as z0_2, info)

    m.c()
    u0_2.o(m.C as u0_2, m1.a() as z0_2)

    m.c()
    u0_2.l(m.C as u0_2, service)

    return m.a() as u0_2
}

/**
 * Builds an x0_2 whose only field is status.
 */
fun buildQueryRecord(status: Int): x0_2 {
    val m = x0_2.l()
    val input = status

    m.c()
    x0_2.m(m.C as x0_2, input)

    return m.a() as x0_2
}

/** Logs the screen once per entry into composition (the plain header's form; a null helper is the app's). */
@Composable
fun showHeader(title: String, helper: AnalyticsHelper?) = showHeaderPlain(title, helper)
