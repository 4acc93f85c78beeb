package app.common

/** Builds a metrics report: window (primary), entries, global metrics (secondary), label. */
class ViewBuilder {
    @JvmField var primary: Any? = null
    @JvmField var entries: MutableList<Any?> = ArrayList()
    @JvmField var secondary: Any? = null
    @JvmField var label: String = ""

    fun build() = app.metrics.MetricsReport(primary, entries, secondary, label)
}

/** The event store an upload is scheduled from and its scheduler. */
class SqliteRemoteDocumentCache(@JvmField val store: Any?, @JvmField val scheduler: Any?)
