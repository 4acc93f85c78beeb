/*
 * Reads the current back-dispatcher owner from a Composer passed in directly, instead of inside a
 * composable call.
 */
package backhandler

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer

/** The back dispatcher owner Compose provides (LocalOnBackPressedDispatcherOwner). */
object LocalBackDispatcherOwner {
    @JvmStatic
    fun current(composer: Composer): OnBackPressedDispatcherOwner? {
        // The composable lambda is called through its compiled shape, which takes the composer and
        // a changed value of 0.
        val read: @androidx.compose.runtime.Composable () -> OnBackPressedDispatcherOwner? = { LocalOnBackPressedDispatcherOwner.current }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> OnBackPressedDispatcherOwner?)(composer, 0)
    }
}
