// Compiled (R8) and fake names in package app.analytics (the app analytics helper), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.analytics

/** analytics.AnalyticsHelper */
typealias AnalyticsHelper = analytics.AnalyticsHelper
