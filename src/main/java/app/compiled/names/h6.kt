// Compiled (R8) names in package h6 (the analytics singleton holder), pointed at the app's holder.
@file:Suppress("PackageDirectoryMismatch")

package h6

/** AnalyticsHolder (a = the instance, b = the lock) */
typealias a = analytics.AnalyticsHolder
