/*
 * Exposes Compose's nestedScroll modifier as a static call, passing the connection and dispatcher
 * through unchanged.
 */
package nestedscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

/** Compose's nested scroll connection. */
typealias NestedScrollHandler = androidx.compose.ui.input.nestedscroll.NestedScrollConnection

object NestedScrolls {
    /**
     * JvmStatic lets Java call it on the class; a null dispatcher is passed on as is.
     */
    @JvmStatic
    fun nestedScroll(modifier: Modifier, connection: NestedScrollHandler, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
