package menu

/** Collects a context menu's items, by label. */
class MenuBuilder {
    val labels = ArrayList<String>()
}
