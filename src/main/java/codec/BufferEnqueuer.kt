/*
 * Queues input buffers to a media codec, plain or encrypted, and manages the enqueuer's start,
 * flush and shutdown.
 */
package codec

import android.os.Bundle
import crypto.CryptoData

/** Queues input buffers to a media codec. */
interface BufferEnqueuer {
    fun setCodecParameters(bundle: Bundle?)

    fun enqueueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long)

    /**
     * Takes the same arguments as the plain call, but the time and flags come in the opposite
     * order.
     */
    fun enqueueSecureInputBuffer(index: Int, info: CryptoData, timeUs: Long, flags: Int)

    fun flush()

    fun start()

    fun shutdown()
}
