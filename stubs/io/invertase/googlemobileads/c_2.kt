// Stand-in for React Native Google Mobile Ads' request-id source (shrunk name; the ad SDK bridge can't be had here): a counter.
package io.invertase.googlemobileads

import java.util.concurrent.atomic.AtomicInteger

class c_2 {
    @JvmField val c: Any = AtomicInteger()
}
