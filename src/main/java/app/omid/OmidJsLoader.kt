package app.omid

import android.content.Context
import app.ads.OmidJsStore
import app.ads.ResourceLoader
import app.ads.SdkConfig
import java.util.concurrent.atomic.AtomicReference

/** Where the OMID JS script is read from: the bundled resource ([resources]) or the saved copy ([store]). */
class OmidJsLoader(val store: Any, val resources: Any) {
    /** Built from the dependencies the OM manager gets. */
    constructor(context: Context, store: OmidJsStore, resources: ResourceLoader, sdkConfig: AtomicReference<SdkConfig>) :
        this(store, resources)

    companion object {
        /** True until the script has been read from the resource once. */
        @JvmStatic
        var firstLoad = true
    }
}
