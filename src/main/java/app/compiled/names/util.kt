// Helpers under the names the launcher activity uses (the package also holds app code).
@file:Suppress("PackageDirectoryMismatch")

package util

import app.ads.base.logEvent as logEventBase

/** The Lingver stand-in */
typealias LocaleManager = com.yariksoffice.lingver.Lingver

/** app.ads.base.logEvent */
fun analytics.AnalyticsHelper.logEvent(name: String, vararg params: Pair<String, Any?>) = logEventBase(name, *params)

/** The drawer's back handler: back runs onBack while enabled. */
@androidx.compose.runtime.Composable
fun DrawerBackHandler(enabled: Boolean, onBack: () -> Any?) = androidx.activity.compose.BackHandler(enabled) { onBack() }
