/*
 * Holds one network request's outcome and decodes the body bytes to text lazily, on first access
 * only.
 */
package app.ads

internal data class NetworkResponse(
    val isSuccessful: Boolean,
    val statusCode: Int,
    val bytes: ByteArray?,
    val error: Throwable?,
    val charset: String?,
) {
    val text: String by lazy {
        if (bytes != null) {
            // Falls back to UTF-8 when no charset was given.
            val csName = charset ?: "UTF-8"
            String(bytes, java.nio.charset.Charset.forName(csName))
        } else {
            ""
        }
    }

    /**
     * Failure form: status -1, no body or charset, so text is empty.
     */
    constructor(error: Throwable) : this(
        isSuccessful = false,
        statusCode = -1,
        bytes = null,
        error = error,
        charset = null
    )
}
