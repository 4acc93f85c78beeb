package pager

/** A pager view: its current page, whether the user may swipe, and a scroll to a page. */
interface PageView {
    val currentItem: Int
    val userInputEnabled: Boolean

    fun scrollToPage(item: Int, smooth: Boolean)
}
