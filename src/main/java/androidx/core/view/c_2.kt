package androidx.core.view

import android.net.Uri
import android.os.Bundle

/** AndroidX core's ContentInfoCompat builder (shrunk name): k sets the link URI, s the flags. */
interface c_2 {
    fun build(): f_2

    fun k(uri: Uri)

    fun s(i: Int)

    fun setExtras(bundle: Bundle?)
}
