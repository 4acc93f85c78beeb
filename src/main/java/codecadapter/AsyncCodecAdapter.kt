/*
 * Holds a MediaCodec together with its callback thread and input enqueuer.
 */
package codecadapter

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface
import biometric.AuthManager
import codec.BufferEnqueuer

/** A media codec with its callback thread and input enqueuer. */
class AsyncCodecAdapter(
    @JvmField val codec: MediaCodec,
    @JvmField val callbackThread: HandlerThread,
    @JvmField val enqueuer: BufferEnqueuer,
    @JvmField val controller: AuthManager?,
) {
    /**
     * Shuts down the enqueuer before releasing the codec, then quits the callback thread last.
     */
    fun release() {
        enqueuer.shutdown()
        codec.release()
        callbackThread.quit()
    }

    companion object {
        @JvmStatic
        fun initialize(adapter: AsyncCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            // The codec must be configured before the enqueuer starts and before the codec itself
            // starts.
            adapter.codec.configure(format, surface, crypto, flags)
            adapter.enqueuer.start()
            adapter.codec.start()
        }
    }
}
