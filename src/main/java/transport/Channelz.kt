package transport

/** The registry of live transports by id. */
class Channelz {
    @JvmField
    val transports: MutableMap<Any?, Any?> = HashMap()
}
