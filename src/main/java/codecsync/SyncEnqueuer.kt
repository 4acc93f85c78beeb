/*
 * Hands input buffers and parameter bundles straight to the MediaCodec, keeping no queue, so
 * flush, start and shutdown have nothing to do; secure input always throws.
 */
package codecsync

import android.media.MediaCodec
import android.os.Bundle
import codec.BufferEnqueuer
import crypto.CryptoData

/** Queues input buffers to the codec on the calling thread. */
open class SyncEnqueuer(private val codec: MediaCodec) : BufferEnqueuer {
    override fun setCodecParameters(bundle: Bundle?) {
        codec.setParameters(bundle)
    }

    override fun enqueueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long) {
        // Offset is fixed at 0; flags and timeUs swap places to fit the codec's argument order.
        codec.queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun enqueueSecureInputBuffer(index: Int, info: CryptoData, timeUs: Long, flags: Int) {
        throw UnsupportedOperationException("Secure input buffers are not supported")
    }

    override fun flush() {}

    override fun start() {}

    override fun shutdown() {}
}
