package Q

/** The saved count of a pager (kind 3) or carousel (kind 4) state: entry 2 of its saved list (shrunk name). */
@Suppress("ClassName")
class SavedPageCount(private val saved: List<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = saved[2]
}
