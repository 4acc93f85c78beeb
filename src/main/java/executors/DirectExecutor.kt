package executors

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread; [kind] is the shrunk build's executor kind. */
class DirectExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
