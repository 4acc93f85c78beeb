package crash

import android.os.Bundle

/** Told of each crash event analytics should log. */
interface CrashEventListener {
    fun onEvent(bundle: Bundle)
}
