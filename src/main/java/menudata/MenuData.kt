package menudata

/** The items of a context menu, by label. */
class MenuData(val labels: List<String>)

/** Shows context menus. */
class MenuPresenter
