package cues

import android.graphics.Bitmap

/** A caption cue being built: its text or bitmap and its text size (size type -2^31 and -Float.MAX_VALUE: unset). */
class CueBuilder {
    var text: CharSequence? = null
    var bitmap: Bitmap? = null
    var textSize: Float = -Float.MAX_VALUE
    var textSizeType: Int = Int.MIN_VALUE
}
