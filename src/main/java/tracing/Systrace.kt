package tracing

/** Whether sections are being traced: no tracer here. */
object Systrace {
    @JvmStatic
    fun isTracing(): Boolean = false
}
