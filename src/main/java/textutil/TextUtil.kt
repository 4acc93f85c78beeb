package textutil

object TextUtil {
    /** The three parts in one string. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
