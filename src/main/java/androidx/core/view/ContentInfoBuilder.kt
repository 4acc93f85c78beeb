package androidx.core.view

import android.net.Uri
import android.os.Bundle

/** AndroidX core's ContentInfoCompat builder: k sets the link URI, s the flags. */
interface ContentInfoBuilder {
    fun build(): ContentInfoHolder

    fun k(uri: Uri)

    fun s(i: Int)

    fun setExtras(bundle: Bundle?)
}
