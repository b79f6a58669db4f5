package app.billing3

import android.content.Context

/** The context the plan text's strings are read from. */
class BillingPlanBuilder(val context: Context)
