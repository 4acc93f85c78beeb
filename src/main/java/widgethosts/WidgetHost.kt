package widgethosts

/** Holds a widget, if any. */
interface WidgetHost {
    val widget: Widget?

    /** A hosted widget: its state number, active or not, and reset. */
    interface Widget {
        val state: Int
        fun setActive(active: Boolean)
        fun reset()
    }
}
