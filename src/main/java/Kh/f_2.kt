package Kh

import android.os.Bundle

/** Receives Firebase Analytics events (shrunk name). */
interface f_2 {
    fun j(bundle: Bundle, name: String)
}
