package bridge

import android.os.Bundle

/** A promise resolved with a Bundle. */
interface BundlePromise {
    fun resolve(bundle: Bundle)
}
