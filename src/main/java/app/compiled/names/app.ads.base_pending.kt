// Fake-readable names in package app.ads.base that point at app files not yet in the build.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.base

/** Analytics logging and screen tracking (app.ui.AnalyticsEvents) */
typealias AnalyticsEvents = app.ui.AnalyticsEvents
