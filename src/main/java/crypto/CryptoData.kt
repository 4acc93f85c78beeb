package crypto

import android.media.MediaCodec

/** A sample's encryption data, as the platform codec takes it. */
class CryptoData {
    @JvmField
    val frameworkCryptoInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo()
}
