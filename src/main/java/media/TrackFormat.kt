/*
 * Reads each field of a TrackFormatBuilder once, at construction, into a read-only field.
 */
package media

/** A media track's format. */
class TrackFormat(builder: TrackFormatBuilder) {
    @JvmField
    val sampleMimeType: String? = builder.sampleMimeType

    @JvmField
    val language: String? = builder.language

    @JvmField
    val accessibilityChannel: Int = builder.accessibilityChannel

    /**
     * A builder's null list becomes an empty list.
     */
    @JvmField
    val initializationData: List<ByteArray> = builder.initializationData ?: emptyList()
}
