package mediacodec

import android.media.MediaCodec
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

/** Kind 1: hands a codec's rendered frames to a Media3 adapter's listener, as the adapter's. */
class FrameRenderedRelay(
    private val adapter: MediaCodecAdapter,
    private val listener: MediaCodecAdapter.OnFrameRenderedListener,
    private val kind: Int,
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
