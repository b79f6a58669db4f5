// Stand-in for Play In-App Review (com.google.android.play:review, not served). The review flow
// runs in the Play Store app, which is not here: asking for a review flow fails.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What launching the review flow needs; only the Play Store hands one out. */
class ReviewInfo internal constructor()

class ReviewException(message: String) : Exception(message)

class ReviewManager internal constructor(private val context: Context) {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(ReviewException("The Play Store is not available to show a review"))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager(context.applicationContext)
}
