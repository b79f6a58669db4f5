// Fake names in package settings, pointed at the app's analytics.
@file:Suppress("PackageDirectoryMismatch")

package settings

/** AnalyticsHelper */
typealias UiState = analytics.AnalyticsHelper
/** LocalAnalyticsHelper */
object UiStateLocals { val LOCAL get() = analytics.LocalAnalyticsHelper }
