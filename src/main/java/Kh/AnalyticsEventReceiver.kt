package Kh

import android.os.Bundle

/** Receives Firebase Analytics events (shrunk name). */
interface AnalyticsEventReceiver {
    fun j(bundle: Bundle, name: String)
}
