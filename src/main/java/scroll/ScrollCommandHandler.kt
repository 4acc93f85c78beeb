package scroll

/** A scroll view manager's commands on its view [T]. */
interface ScrollCommandHandler<T> {
    fun scrollTo(view: T, data: ScrollToData)

    fun scrollToEnd(view: T, data: ScrollToEndData)

    fun flashScrollIndicators(view: T)
}

/** Scroll to [destX], [destY] (px). */
class ScrollToData(@JvmField val destX: Int, @JvmField val destY: Int, @JvmField val animated: Boolean)

/** Scroll to the end. */
class ScrollToEndData(@JvmField val animated: Boolean)
