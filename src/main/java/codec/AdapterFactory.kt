package codec

import codecadapter.AsyncCodecAdapter
import config.AdapterConfig
import java.io.IOException

/** Creates a codec adapter for a configuration. */
interface AdapterFactory {
    @Throws(IOException::class)
    fun createAdapter(configuration: AdapterConfig): AsyncCodecAdapter
}
