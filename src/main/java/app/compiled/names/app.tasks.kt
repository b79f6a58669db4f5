// Fake names in package app.tasks (Play services Tasks), pointed at the stand-in (stubs/).
@file:Suppress("PackageDirectoryMismatch")

package app.tasks

/** Task */
typealias PendingTask = com.google.android.gms.tasks.Task<*>
/** Task */
typealias ScanTask = com.google.android.gms.tasks.Task<*>

/** TaskExecutors (MAIN = MAIN_THREAD) */
object TaskRunners {
    @JvmField val MAIN: java.util.concurrent.Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}
