package org.chromium.net

/** Cronet's request callback (shrunk name): onDestroy when the request is gone. */
interface c_2 {
    fun onDestroy()
}
