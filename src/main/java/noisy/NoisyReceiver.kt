/*
 * Turns the noisy-audio broadcast into a listener call on the handler's thread, gated by the
 * session holder's flag.
 */
package noisy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import app.core.SessionHolder

/** Receives ACTION_AUDIO_BECOMING_NOISY and tells the listener on the handler's thread while registered. */
class NoisyReceiver(private val holder: SessionHolder, private val handler: Handler, private val listener: NoisyListener) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            handler.post {
                // The flag is read when the posted task runs, so a broadcast arriving just before
                // the flag clears is dropped.
                if (holder.flag) {
                    listener.onAudioBecomingNoisy()
                }
            }
        }
    }
}
