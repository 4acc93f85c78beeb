package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs each task on one background thread; a failing task doesn't stop later ones. */
class SafeExecutor : Executor {
    private val delegate = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        delegate.execute { runCatching { command.run() } }
    }
}
