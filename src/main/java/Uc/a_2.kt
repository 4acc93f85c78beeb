package Uc

import java.io.Serializable

/** Gets an activity result with its input (shrunk name). */
interface a_2 {
    fun d(serializable: Serializable, result: Any?)
}
