/*
 * Holds four untyped slots whose meaning depends on how the object was built and which methods are
 * called on it. Built as a scope, it forms a chain of variable maps with a parent link and an
 * evaluator, used to evaluate nodes and to read, define and assign names. Other uses put a message
 * deque, a deferred result, a lock, a task chain, a store or an animated view behind the slots.
 * Every method casts the slots to the types it expects, so calling one on an object built for
 * another role fails at the cast.
 */
package app.session

import android.content.Context
import android.os.Message
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import async.Builders
import async.DeferredResult
import async.JobCore
import async.PendingState
import callbacks.CallableContinuation
import collection.ArrayBackedMap
import collection.SparseMap
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.o_2
import core.UnitValue
import coroutine.ExecutionContext
import evaluation.Evaluator
import executor.WorkExecutor
import fragments.AnimationEffect
import fragments.EffectOperation
import locking.SuspendLock
import messaging.SendMessagesBlock
import queue.IgnoreResult
import signal.OnCancelListener
import store.InitBlock
import store.StoreImpl
import store.StoreState
import tasks.TaskImpl
import text.Strings
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

class SessionLifecycleClient(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?
) : OnCancelListener {

    /**
     * Scope form: first is the parent scope or null, second the evaluator, third the names bound
     * here, and fourth the names that defineVariable and assignVariable refuse to write.
     */
    constructor(parent: SessionLifecycleClient?, evaluator: Evaluator) : this() {
        this.third = HashMap<String?, o_2>()
        this.fourth = HashMap<String?, o_2>()
        this.first = parent
        this.second = evaluator
    }

    /**
     * Kind 4 fills all four slots with empty containers; any other kind leaves first and third
     * null and puts an empty list in second.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            4 -> {
                this.first = ArrayBackedMap()
                this.second = SparseArray<Any>()
                this.third = SparseMap()
                this.fourth = ArrayBackedMap()
            }
            else -> {
                this.first = null
                this.second = ArrayList<Any>()
                this.third = null
                this.fourth = ""
            }
        }
    }

    constructor() : this(null, null, null, null)

    suspend fun awaitCommandResult(): Any {
        val tasks = third as List<*>?
        val store = fourth as StoreImpl
        // Without pending tasks the state is read directly; otherwise it is produced under the coordinator's lock.
        val state = if (tasks == null || tasks.isEmpty()) {
            StoreImpl.readState(store, false) as StoreState
        } else {
            store.coordinator().lock(InitBlock(store, this, null)) as StoreState
        }
        (fourth as StoreImpl).stateHolder.update(state)
        return UnitValue.INSTANCE
    }

    fun enqueueMessage(message: Message) {
        val deque = third as LinkedBlockingDeque<Message>
        // offer returns false instead of blocking when the deque is at capacity, so a full queue
        // drops the message and only logs it.
        if (deque.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + deque.size)
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
        }
    }

    suspend fun syncSessionState(): Any {
        val done = UnitValue.INSTANCE
        val deferred = second as DeferredResult
        // Runs only while the deferred result is still pending; checked again once the lock is held.
        if (JobCore.STATE.get(deferred) !is PendingState) {
            return done
        }
        val lock = first as SuspendLock
        lock.lock(null)
        try {
            // Re-read under the lock so that two callers that both saw a pending result complete
            // it only once.
            if (JobCore.STATE.get(second as DeferredResult) is PendingState) {
                awaitCommandResult()
                (second as DeferredResult).complete(done)
            }
        } finally {
            lock.unlock(null)
        }
        return done
    }

    fun flushQueue(i: Int) {
        val list = ArrayList<Message>()
        (third as LinkedBlockingDeque<Message>).drainTo(list)
        // The new message, whose what is i, is appended after everything drained, so it is sent
        // last in the batch launched on the first slot's context.
        val message = Message.obtain(null, i, 0, 0)
        list.add(message)
        Builders.launch(Builders.createScope(first as ExecutionContext), block = SendMessagesBlock(this, list, null))
    }

    fun submitTask(callable: Callable<*>?): TaskImpl {
        // Locking third makes reading and replacing second one step, so concurrent submissions
        // form a single chain on the executor in first.
        synchronized(third!!) {
            val task = (second as TaskImpl).continueWith(first as Executor, CallableContinuation(26, callable))
            val ignoreResult = IgnoreResult()
            // The chain head becomes a follow-up of the new task rather than the task itself; the
            // caller still receives the task.
            second = task.continueWith(first as Executor, ignoreResult)
            return task
        }
    }

    fun submitTaskAfterPrevious(callable: Callable<*>?): TaskImpl {
        synchronized(third!!) {
            val task = (second as TaskImpl).continueWithTask(first as Executor, CallableContinuation(26, callable))
            val ignoreResult = IgnoreResult()
            second = task.continueWith(first as Executor, ignoreResult)
            return task
        }
    }

    /**
     * Evaluates the nodes in iteration order and returns the first result that is an i_2, or else
     * the last result; an empty sequence returns o_2.p.
     */
    fun evaluateSequence(sequence: f_2): o_2 {
        var result = o_2.p
        val iterator = sequence.x()
        while (iterator.hasNext()) {
            val node = sequence.p(iterator.next() as Int)
            result = (second as Evaluator).evaluate(this, node)
            if (result is i_2) {
                break
            }
        }
        return result
    }

    fun evaluateNode(node: o_2): o_2 {
        return (second as Evaluator).evaluate(this, node)
    }

    /**
     * Searches this scope and then each parent, and the nearest binding wins, so a child binding x
     * hides a parent's x. Throws IllegalArgumentException with the name followed by " is not
     * defined" when no scope has it.
     */
    fun resolveVariable(s: String?): o_2? {
        var scope: SessionLifecycleClient? = this
        do {
            val values = scope!!.third as HashMap<String?, o_2>
            if (values.containsKey(s)) {
                return values[s]
            }
            scope = scope.first as SessionLifecycleClient?
        } while (scope != null)
        throw IllegalArgumentException(
            Strings.concat(
                s,
                " is not defined"
            )
        )
    }

    fun createChildScope(): SessionLifecycleClient {
        return SessionLifecycleClient(this, second as Evaluator)
    }

    /**
     * Writes only into this scope and ignores names present in the fourth map; a null node removes
     * the binding.
     */
    fun defineVariable(s: String?, node: o_2?) {
        if (!(fourth as HashMap<String?, o_2>).containsKey(s)) {
            val map = third as HashMap<String?, o_2>
            if (node == null) {
                map.remove(s)
                return
            }
            map[s] = node
        }
    }

    fun isDefined(s: String?): Boolean {
        var scope: SessionLifecycleClient? = this
        do {
            if ((scope!!.third as HashMap<String?, o_2>).containsKey(s)) {
                return true
            }
            scope = scope.first as SessionLifecycleClient?
        } while (scope != null)
        return false
    }

    fun assignVariable(s: String?, node: o_2?) {
        var scope = this
        // Walks up to the nearest scope that defines the name.
        while (!(scope.third as HashMap<String?, o_2>).containsKey(s)) {
            val parent = scope.first as SessionLifecycleClient?
            if (parent == null || !parent.isDefined(s)) {
                break
            }
            scope = parent
        }
        // A name present in the found scope's fourth map is left unchanged; a null node removes
        // the binding.
        if (!(scope.fourth as HashMap<String?, o_2>).containsKey(s)) {
            val map = scope.third as HashMap<String?, o_2>
            if (node == null) {
                map.remove(s)
                return
            }
            map[s] = node
        }
    }

    /**
     * Here first is the animated view and second its parent. The animation is cleared, the
     * parent's transition for the view is ended and the effect in third is completed, and the log
     * appears only when verbose logging is enabled for the tag.
     */
    override fun onCancel() {
        val view = first as View
        view.clearAnimation()
        (second as ViewGroup).endViewTransition(view)
        (third as AnimationEffect).complete()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation " + (fourth as EffectOperation) + " has been cancelled."
            )
        }
    }

    companion object {
        @JvmField
        var instance: SessionLifecycleClient? = null

        @JvmStatic
        fun findLatestMessage(client: SessionLifecycleClient, list: List<Message>, i: Int): Message? {
            val arrayList = ArrayList<Message>()
            for (obj in list) {
                if (obj.what == i) arrayList.add(obj)
            }
            var next: Message? = null
            val it = arrayList.iterator()
            if (it.hasNext()) {
                next = it.next()
                if (it.hasNext()) {
                    var latestWhen = next.getWhen()
                    do {
                        val candidate = it.next()
                        val uptimeMillis = candidate.getWhen()
                        if (latestWhen < uptimeMillis) {
                            next = candidate
                            latestWhen = uptimeMillis
                        }
                    } while (it.hasNext())
                }
            }
            return next
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: WorkExecutor): SessionLifecycleClient {
            if (instance == null) {
                val trackers = SessionLifecycleClient()
                val applicationContext = context.applicationContext
                trackers.first = ChargingStateTracker(applicationContext, taskExecutor)
                trackers.second = BatteryStateTracker(applicationContext, taskExecutor)
                trackers.third = NetworkStateTracker(applicationContext, taskExecutor)
                trackers.fourth = StorageStateTracker(applicationContext, taskExecutor)
                instance = trackers
            }
            return instance!!
        }
    }
}
