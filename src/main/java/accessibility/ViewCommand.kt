package accessibility

import android.view.View

/** An accessibility action run on a view (a pager's "previous page"); true when handled. */
interface ViewCommand {
    fun moveToPreviousPage(view: View): Boolean
}
