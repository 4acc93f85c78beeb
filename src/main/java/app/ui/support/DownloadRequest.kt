package app.ui.support

/** A running request that can be cancelled. */
interface DownloadRequest {
    fun cancel()
}
