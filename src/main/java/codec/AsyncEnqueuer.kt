package codec

import android.media.MediaCodec
import android.os.Bundle
import android.os.HandlerThread
import crypto.CryptoData

/** Queues input buffers to the codec; the thread is where queueing is meant to run. */
class AsyncEnqueuer(private val codec: MediaCodec, private val thread: HandlerThread) : BufferEnqueuer {
    override fun setCodecParameters(bundle: Bundle?) {
        codec.setParameters(bundle)
    }

    override fun enqueueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long) {
        codec.queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun enqueueSecureInputBuffer(index: Int, info: CryptoData, timeUs: Long, flags: Int) {
        throw UnsupportedOperationException("Secure input buffers are not supported")
    }

    override fun flush() {}

    override fun start() {}

    override fun shutdown() {}
}
