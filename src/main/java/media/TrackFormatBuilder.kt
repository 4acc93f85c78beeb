/*
 * Mutable fields that TrackFormat's constructor reads; all start null except accessibilityChannel,
 * which starts at -1.
 */
package media

/** Builds a TrackFormat. */
class TrackFormatBuilder {
    @JvmField
    var sampleMimeType: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var accessibilityChannel: Int = -1

    @JvmField
    var initializationData: List<ByteArray>? = null
}
