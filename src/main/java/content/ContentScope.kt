package content

import android.view.ViewGroup

/** A scope whose content is drawn into a view container. */
interface ContentScope {
    val container: ViewGroup
}
