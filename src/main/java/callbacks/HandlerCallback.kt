/*
 * Lets the player adapter's handler deal with its messages.
 */
package callbacks

import android.os.Handler
import android.os.Message
import app.logs.ExoPlayerAdapter

/** The adapter's handler callback. */
class HandlerCallback(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int) : Handler.Callback {
    /**
     * Returning false makes the Handler fall through to its own handleMessage for every message.
     */
    override fun handleMessage(msg: Message): Boolean = false
}
