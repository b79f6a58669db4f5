package app.analytics

/** The app's analytics (analytics.AnalyticsHelper). */
typealias AnalyticsHelper = analytics.AnalyticsHelper
