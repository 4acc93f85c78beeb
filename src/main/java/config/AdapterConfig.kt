package config

/** What a codec adapter is created from. */
class AdapterConfig(
    @JvmField val codecInfo: Any?,
    @JvmField val mediaFormat: Any?,
    @JvmField val surface: Any?,
    @JvmField val crypto: Any?,
    @JvmField val controller: Any?,
)
