package app.report

/** A crash report's event: the [app] it happened in, rebuilt through [toBuilder]. */
class ReportEvent(val app: ReportApplication) {
    fun toBuilder(): Builder = Builder(app)

    class Builder(var app: ReportApplication) {
        fun build(): ReportEvent = ReportEvent(app)
    }
}

/** A crash event's app part, rebuilt through [toBuilder]. */
abstract class ReportApplication {
    abstract fun toBuilder(): Builder

    class Builder(var execution: Any?) {
        fun build(): ReportApplication = ReportApplicationImpl(execution)
    }
}

/** The app part holding the crashed [execution] (a [ReportExecution]). */
class ReportApplicationImpl(val execution: Any?) : ReportApplication() {
    override fun toBuilder(): Builder = Builder(execution)
}

/** What was running when the app crashed: threads, exception, exit info, [signal], details and the loaded binaries. */
class ReportExecution(
    val threads: List<*>?,
    val exception: Any?,
    val exitInfo: Any?,
    val signal: ExecutionSignal?,
    val details: Any?,
    val binaries: List<*>?,
)

/** The signal a native crash raised: its name, code and fault address. */
class ExecutionSignal(val name: String, val code: String, val address: Long)
