// Stand-in for RevenueCat's ETag payload store (a billing SDK's HTTP cache; no billing here):
// only the file filter member the project calls.
package com.revenuecat.purchases.common.networking

import java.io.File

class ETagPayloadStore {
    companion object {
        /** Whether [file] is one of the store's payload files; this stand-in keeps none. */
        @JvmStatic
        fun a(store: ETagPayloadStore, file: File?): Boolean = false
    }
}
