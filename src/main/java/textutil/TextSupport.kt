package textutil

object TextSupport {
    /** A log level's rank (0 is the most verbose). */
    @JvmStatic
    fun levelRank(level: Int): Int = level

    @JvmStatic
    fun builder2(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
