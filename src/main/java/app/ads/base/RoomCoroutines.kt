/*
 * Runs Room callables off the calling coroutine's thread and exposes a query as a flow that reruns
 * on table changes. Two helpers also guard pushes and pops on a Voyager screen stack. When the
 * caller is already inside a transaction on an open database, a callable runs directly on the
 * current thread; otherwise it moves to the database's query or transaction executor.
 */
package app.ads.base

import android.os.CancellationSignal
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object RoomCoroutines {
    fun <R> createFlow(database: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> = flow {
        coroutineScope {
            // The channel is conflated, so invalidations that arrive while a query runs collapse
            // into one rerun; the initial send triggers the first query before any table changes.
            val invalidations = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) {
                    invalidations.trySend(Unit)
                }
            }
            invalidations.trySend(Unit)
            val queryContext = database.queryExecutor.asCoroutineDispatcher()
            // This is a rendezvous channel: each query result waits until the collector takes it,
            // so reruns are paced by the collector.
            val results = Channel<R>()
            launch(queryContext) {
                database.invalidationTracker.addObserver(observer)
                try {
                    for (signal in invalidations) {
                        results.send(callable.call())
                    }
                } finally {
                    // Neither channel is ever closed, so the flow only ends when its collector is
                    // cancelled, and that cancellation also unregisters the observer here.
                    database.invalidationTracker.removeObserver(observer)
                }
            }
            emitAll(results)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    suspend fun <R> executeCancellable(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
        if (database.isOpen && database.inTransaction()) {
            return callable.call()
        }
        val ctx = database.queryExecutor.asCoroutineDispatcher()
        return suspendCancellableCoroutine { cont ->
            val job = GlobalScope.launch(ctx) {
                try {
                    cont.resume(callable.call())
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                }
            }
            cont.invokeOnCancellation {
                signal?.cancel()
                job.cancel()
            }
        }
    }

    suspend fun <R> executeSuspending(database: RoomDatabase, callable: Callable<R>): R {
        if (database.isOpen && database.inTransaction()) {
            return callable.call()
        }
        val ctx = database.transactionExecutor.asCoroutineDispatcher()
        return withContext(ctx) {
            callable.call()
        }
    }

    @JvmStatic
    fun pushScreenIfChanged(stack: Stack<Screen>, screen: Screen) {
        val top = stack.lastItemOrNull
        // Only runtime classes are compared, so pushing another instance of the top screen's class
        // is ignored even if its arguments differ.
        if (top == null || top.javaClass !== screen.javaClass) {
            stack.push(screen)
        }
    }

    @JvmStatic
    fun popScreenIfMatches(stack: Stack<Screen>, screen: Screen) {
        // The stack is popped only when the top screen has the same key; an empty stack pops
        // nothing.
        if (stack.lastItemOrNull?.key == screen.key) {
            stack.pop()
        }
    }
}
