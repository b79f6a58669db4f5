package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The paywall's 16dp check (built in PaywallKt's FeatureRow on first use). */
var billingCheckIconCache: ImageVector? = null
