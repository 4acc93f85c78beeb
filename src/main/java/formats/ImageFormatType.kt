/*
 * Names image formats and tells which one a byte array starts with; detect tries the JPEG, PNG and
 * GIF signatures in that order and otherwise returns the shared UNKNOWN.
 */
package formats

/** An image format, by name. */
class ImageFormatType(@JvmField val name: String) {
    companion object {
        @JvmField
        val UNKNOWN = ImageFormatType("UNKNOWN")
    }
}

/** The formats the decoder tells apart. */
object KnownImageFormats {
    @JvmField
    val JPEG = ImageFormatType("JPEG")
    @JvmField
    val PNG = ImageFormatType("PNG")
    @JvmField
    val GIF = ImageFormatType("GIF")
    @JvmField
    val WEBP_ANIMATED = ImageFormatType("WEBP_ANIMATED")
    @JvmField
    val CUSTOM = ImageFormatType("CUSTOM")

    /** The format the [bytes] start with. */
    @JvmStatic
    fun detect(bytes: ByteArray): ImageFormatType {
        // Masking each byte with 0xFF lets signed bytes match the unsigned prefix values; a
        // shorter array never matches, so empty input gives UNKNOWN.
        fun startsWith(vararg prefix: Int) = bytes.size >= prefix.size && prefix.indices.all { bytes[it].toInt() and 0xFF == prefix[it] }
        return when {
            startsWith(0xFF, 0xD8, 0xFF) -> JPEG
            startsWith(0x89, 0x50, 0x4E, 0x47) -> PNG
            startsWith(0x47, 0x49, 0x46, 0x38) -> GIF
            else -> ImageFormatType.UNKNOWN
        }
    }
}
