// Stand-in for Play services' GoogleApi (play-services-base, not served). A call is carried out
// by the Play services process; there is none here, so every call fails with API_UNAVAILABLE.
package com.google.android.gms.common.api

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class GoogleApi<O : Api.ApiOptions>(
    val context: Context,
    val activity: Activity?,
    val api: Api<O>,
    val options: O,
    val settings: Settings,
) {
    class Settings private constructor() {
        companion object {
            @JvmField
            val DEFAULT_SETTINGS = Settings()
        }
    }

    /** Sends a read call to Play services; without the Play services process it fails. */
    fun <R> doRead(call: TaskApiCall<*, R>): Task<R> =
        Tasks.forException(ApiException(API_UNAVAILABLE, "${api.name} is not available: Google Play services is not connected"))

    companion object {
        /** CommonStatusCodes.API_NOT_CONNECTED */
        const val API_UNAVAILABLE = 17
    }
}
