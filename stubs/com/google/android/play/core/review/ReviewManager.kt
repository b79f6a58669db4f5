// Stand-in for Play In-App Review (not served). There is no Play Store here to show the review
// card: a review flow is always granted and completes without showing anything, which is also what
// the real API reports when the store decides not to show the card. A completed flow is written to
// the log (tag ReviewManager).
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The permission to show the review card once. */
class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        Log.i("ReviewManager", "review flow completed")
        return Tasks.forResult(null)
    }
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
