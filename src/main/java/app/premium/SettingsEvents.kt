/*
 * Logs settings-screen taps by passing one fixed event name per tap to logEvent on an
 * AnalyticsHelper, and keeps the rate-us prompt's toggle in composition with remember, so it
 * survives recomposition but starts closed whenever it enters composition.
 */
package app.premium

import analytics.AnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.base.logEvent
import app.mail.ToggleState

// Settings clicks, as analytics events.
fun AnalyticsHelper.logWidgetClick() = logEvent("settings_widget_click")

fun AnalyticsHelper.logRateUsClick() = logEvent("settings_rate_us_click")

fun AnalyticsHelper.logSignInClick() = logEvent("settings_sign_in_click")

fun AnalyticsHelper.logAccountClick() = logEvent("settings_account_click")

fun AnalyticsHelper.logBillingClick() = logEvent("settings_billing_click")

/** The rate-us dialog's visibility (shown by showRatingDialog). */
@Composable
fun rememberRatingPrompt(): ToggleState = remember { ToggleState(false) }
