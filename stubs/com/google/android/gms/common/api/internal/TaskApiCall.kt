// Stand-in for Play services' TaskApiCall (play-services-base, not served): one call to a Play
// services API, with the features it needs.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.TaskCompletionSource

/** The body of a call, run against the connected client. */
fun interface RemoteCall<A, R> {
    fun accept(client: A, source: TaskCompletionSource<R>)
}

class TaskApiCall<A, R> private constructor(
    val features: Array<Feature>?,
    val autoResolveMissingFeatures: Boolean,
    val methodKey: Int,
    val call: RemoteCall<A, R>?,
) {
    class Builder<A, R> internal constructor() {
        var features: Array<Feature>? = null
        var autoResolveMissingFeatures = false
        var methodKey = 0
        var call: RemoteCall<A, R>? = null

        fun setFeatures(vararg features: Feature) = apply { this.features = arrayOf(*features) }
        fun setAutoResolveMissingFeatures(autoResolve: Boolean) = apply { autoResolveMissingFeatures = autoResolve }
        fun setMethodKey(key: Int) = apply { methodKey = key }
        fun run(call: RemoteCall<A, R>) = apply { this.call = call }
        fun build(): TaskApiCall<A, R> {
            requireNotNull(call) { "execute parameter required" }
            return TaskApiCall(features, autoResolveMissingFeatures, methodKey, call)
        }
    }

    companion object {
        @JvmStatic
        fun <A, R> builder(): Builder<A, R> = Builder()
    }
}
