// Stand-in for Vungle's ad loader (shrunk name c_2); the ad SDK isn't rebuilt here.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.a_2
import com.vungle.ads.internal.downloader.j_2
import java.io.File

class c_2 {
    /** A download listener of the loader. */
    class b {
        companion object {
            /** A downloaded asset file; the loader isn't here, so nothing follows. */
            @JvmStatic
            fun a(file: File?, listener: b?, request: j_2?, loader: c_2?) {
            }

            /** A failed asset download; the loader isn't here, so nothing follows. */
            @JvmStatic
            fun c(request: j_2?, loader: c_2?, listener: b?, error: a_2?) {
            }
        }
    }
}
