package net.syrovel

/**
 * Snapshot of a redirect event.
 */
data class Redirect(
    val fromUrl: String,
    val toUrl: String,
    val statusCode: Int,
)
