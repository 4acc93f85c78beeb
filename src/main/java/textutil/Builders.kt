package textutil

object Builders {
    /** Appends [count] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun finish(count: Int, suffix: String, builder: StringBuilder): String = builder.append(count).append(suffix).toString()
}
