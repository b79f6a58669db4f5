// Stand-in for Play services Tasks (not served): a task that completes once, with its listeners.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

open class Task<T> {
    private var complete = false
    private var value: T? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<(Task<T>) -> Unit>()

    val isComplete: Boolean get() = complete
    val isSuccessful: Boolean get() = complete && exception == null

    /**
     * A failed task throws a plain RuntimeException here, where Play services throws its
     * RuntimeExecutionException.
     */
    fun getResult(): T {
        exception?.let { throw RuntimeException(it) }
        check(complete) { "Task is not yet complete" }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** The result, for Kotlin callers (as the Java class's getter reads there). */
    val result: T
        @JvmName("resultValue") get() = getResult()

    fun getException(): Exception? = exception

    internal fun finish(value: T?, error: Exception?) {
        val toRun = synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true
            this.value = value
            exception = error
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it(this) }
    }

    /**
     * Listeners given no executor run at once, on the thread that completes the task or on the one
     * adding them to a task that is already complete; Play services runs them on the main thread.
     */
    private fun whenDone(block: (Task<T>) -> Unit): Task<T> {
        val now = synchronized(this) { if (!complete) listeners.add(block); complete }
        if (now) block(this)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        whenDone { if (it.isSuccessful) listener.onSuccess(it.result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        whenDone { t -> t.exception?.let { listener.onFailure(it) } }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = whenDone { listener.onComplete(it) }

    fun addOnSuccessListener(executor: java.util.concurrent.Executor, listener: OnSuccessListener<in T>): Task<T> =
        whenDone { if (it.isSuccessful) executor.execute { listener.onSuccess(it.result) } }

    fun addOnCompleteListener(executor: java.util.concurrent.Executor, listener: OnCompleteListener<T>): Task<T> =
        whenDone { executor.execute { listener.onComplete(it) } }
}

/** Completes a task created with it. */
class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) = task.finish(result, null)

    fun setException(e: Exception) = task.finish(null, e)
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = TaskCompletionSource<T>().also { it.setException(e) }.task
}
