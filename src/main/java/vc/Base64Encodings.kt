package vc

/** Base64 encodings (shrunk name): [a] the URL-safe one without padding. */
object Base64Encodings {
    class Encoding(private val encoder: java.util.Base64.Encoder) {
        fun c(bytes: ByteArray): String = encoder.encodeToString(bytes)
    }

    @JvmField
    val a = Encoding(java.util.Base64.getUrlEncoder().withoutPadding())
}
