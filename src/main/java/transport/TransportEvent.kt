package transport

/** Data transport's event payload: its encoding name and bytes. */
class EncodedPayload(@JvmField val encoding: String?, @JvmField val bytes: ByteArray?)

/** One event to send (data transport's event): its name and encoded payload, with its times and metadata. */
class TransportEvent(
    @JvmField val name: String?,
    @JvmField val code: Int?,
    @JvmField val encodedPayload: EncodedPayload?,
    @JvmField val eventMillis: Long?,
    @JvmField val uptimeMillis: Long?,
    @JvmField val autoMetadata: HashMap<String, String>?,
    @JvmField val productId: Int?,
    @JvmField val pseudonymousId: String?,
    @JvmField val experimentIdsClear: ByteArray?,
    @JvmField val experimentIdsEncrypted: ByteArray?,
) {
    constructor(name: String?, payload: ByteArray?) : this(name, null, EncodedPayload(null, payload), null, null, null, null, null, null, null)

    @JvmField val payload: ByteArray? = encodedPayload?.bytes
}
