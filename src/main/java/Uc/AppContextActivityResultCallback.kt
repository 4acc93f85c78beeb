package Uc

import java.io.Serializable

/** Gets an activity result with its input (shrunk name). */
interface AppContextActivityResultCallback {
    fun d(serializable: Serializable, result: Any?)
}
