package app.threading

import app.dispatch7.SwitchRunnable
import java.util.concurrent.ThreadFactory

/** Makes threads that run their task at background priority (SwitchRunnable 20). */
class PriorityRunner : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(SwitchRunnable(20, this, runnable))
}
