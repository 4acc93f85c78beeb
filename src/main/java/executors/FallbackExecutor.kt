package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The executor used when the client gave none: the main thread ([kind] picks nothing else yet). */
class FallbackExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }
}
