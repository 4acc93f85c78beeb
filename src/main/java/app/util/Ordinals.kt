package app.util

/** Compares an enum's ordinal with a wanted one. */
object Ordinals {
    @JvmStatic
    fun equal(ordinal: Int, wanted: Int): Boolean = ordinal == wanted
}
