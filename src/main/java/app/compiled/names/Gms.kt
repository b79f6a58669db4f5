/*
 * Gives Play services task and API-builder members the short names some callers use. The builder
 * properties read and write the builder's own fields. The listener helpers cast a wildcard Task
 * and listener to Any? so the typed overloads apply. CompiledTaskResults builds tasks that are
 * already complete. None of these members keeps state beyond the objects passed in.
 */
package app.compiled.names

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

// Play services members under the names the compiled scan code uses (stand-ins in stubs/).

/** OptionalModuleApi.getOptionalFeatures */
fun OptionalModuleApi.a(): Array<Feature> = optionalFeatures

/** TaskApiCall.Builder's setters as properties: autoResolve, runner. */
var TaskApiCall.Builder<Any?, Any?>.autoResolve: Boolean
    get() = autoResolveMissingFeatures
    set(value) { autoResolveMissingFeatures = value }

/**
 * The setter's cast is checked only against the erased type. A value that is not a RemoteCall
 * throws ClassCastException, and null throws NullPointerException.
 */
@Suppress("UNCHECKED_CAST")
var TaskApiCall.Builder<Any?, Any?>.runner: Any?
    get() = call
    set(value) { call = value as RemoteCall<Any?, Any?> }

/** Task.addOnCompleteListener(executor, listener) */
@Suppress("UNCHECKED_CAST")
fun Task<*>.addCompletionListener(executor: Executor, listener: OnCompleteListener<*>) =
    (this as Task<Any?>).addOnCompleteListener(executor, listener as OnCompleteListener<Any?>)

/** Task.addOnSuccessListener(executor, listener) */
@Suppress("UNCHECKED_CAST")
fun Task<*>.addSuccessListener(executor: Executor, listener: OnSuccessListener<*>) =
    (this as Task<Any?>).addOnSuccessListener(executor, listener as OnSuccessListener<Any?>)

/** Tasks.forException / forResult */
object CompiledTaskResults {
    // The returned task has already failed with e, so listeners added afterwards see that failure.
    @JvmStatic fun failed(e: Exception): Task<Any?> = com.google.android.gms.tasks.Tasks.forException(e)
    // The returned task has already succeeded and holds value as its result.
    @JvmStatic fun <T> succeeded(value: T): Task<T> = com.google.android.gms.tasks.Tasks.forResult(value)
}
