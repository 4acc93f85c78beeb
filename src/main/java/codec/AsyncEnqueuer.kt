package codec

import android.media.MediaCodec
import android.os.HandlerThread
import codecsync.SyncEnqueuer

/** Queues input buffers to the codec as SyncEnqueuer does; the thread is where queueing is meant to run. */
class AsyncEnqueuer(codec: MediaCodec, private val thread: HandlerThread) : SyncEnqueuer(codec) {
    override fun shutdown() {
        thread.quit()
    }
}
