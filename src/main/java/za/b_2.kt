package za

import android.os.Bundle

/** Gets a bundle as a result (shrunk name). */
interface b_2 {
    fun g(bundle: Bundle?)
}
