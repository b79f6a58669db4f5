// Stand-in for Play services' TaskExecutors (play-services-tasks, not served): the main-thread executor.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
}
