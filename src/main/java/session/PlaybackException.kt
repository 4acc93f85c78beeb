package session

import android.os.Bundle

/** A session command's result: its code (0 success, 1 cancelled, -1 failed) and extras. */
class PlaybackException(@JvmField val resultCode: Int, @JvmField val extras: Bundle = Bundle.EMPTY)
