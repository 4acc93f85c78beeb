package app.media.codec

import android.media.MediaCodec
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import java.io.IOException

/**
 * Media3's synchronous MediaCodec adapter factory: makes the codec a configuration names, configures
 * and starts it, and hands it to a CodecWrapper (kind 1); a codec that fails to start is released.
 */
class SynchronousCodecFactory : MediaCodecAdapter.Factory {
    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = MediaCodec.createByCodecName(configuration.codecInfo.name)
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            codec.start()
            return CodecWrapper(codec, null)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }
}
