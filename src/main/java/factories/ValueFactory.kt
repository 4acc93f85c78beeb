package factories

import android.os.Bundle

/** Takes a Bundle as its value. */
interface ValueFactory {
    fun resolveBundle(bundle: Bundle)
}
