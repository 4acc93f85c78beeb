package Vc

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Crashlytics' report sending at crash time (shrunk name): [e] its state. */
class CrashReportSending(@JvmField val e: State) {
    /** The reports' state: [m] the sender, [e] the executor holder. */
    class State(@JvmField val m: Sender, @JvmField val e: Executors)

    /** Sends the reports (shrunk name). */
    open class Sender {
        open fun n(settings: Any?, executor: Any?): Task<Void?> = Tasks.forResult(null)
    }

    /** The executors (shrunk name): [a] the common one. */
    class Executors(@JvmField val a: Any?)
}

/** Crashlytics' report steps (shrunk name): [a] sends the pending reports. */
object ReportSteps {
    @JvmStatic
    fun a(state: CrashReportSending.State): Task<Void?> = Tasks.forResult(null)
}
