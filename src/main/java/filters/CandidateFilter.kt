package filters

/** Accepts or rejects an item. */
interface CandidateFilter {
    fun accept(item: Any?): Boolean
}
