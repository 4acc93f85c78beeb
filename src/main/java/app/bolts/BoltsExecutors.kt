package app.bolts

import com.facebook.react.runtime.internal.bolts.Task
import java.util.concurrent.Executor

object BoltsExecutors {
    /** Runs a continuation on the thread that completed the task. */
    @JvmField
    val IMMEDIATE: Executor = Task.IMMEDIATE
}
