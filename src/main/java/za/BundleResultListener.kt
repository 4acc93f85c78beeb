package za

import android.os.Bundle

/** Gets a bundle as a result (shrunk name). */
interface BundleResultListener {
    fun g(bundle: Bundle?)
}
