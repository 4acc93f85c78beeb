package containers

import android.view.ViewGroup

/** A view that knows the scrolling container its content is in. */
interface ScrollContainerHost {
    fun scrollContainer(): ViewGroup?
}
