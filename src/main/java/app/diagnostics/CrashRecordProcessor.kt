package app.diagnostics

import app.internal.CallbackTarget
import app.internal.ListCollector
import app.internal.TimelineSink
import java.util.concurrent.atomic.AtomicInteger

/** Registers awaiters with their targets and counts pending work; [kind] tells its owners apart. */
class CrashRecordProcessor(@JvmField val kind: Int) {
    /** Pending work (bits 27..30 a tag, the rest a count). */
    @JvmField val counter: Any = AtomicInteger()

    /** Registers [sink] with [target]; cancelling the result takes it off again. */
    fun subscribe(sink: TimelineSink, target: CallbackTarget): ListCollector {
        target.register(sink)
        return object : ListCollector {
            override fun cancel() = target.unregister(sink)
        }
    }
}
