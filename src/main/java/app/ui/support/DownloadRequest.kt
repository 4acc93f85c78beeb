package app.ui.support

/** A running request that can be cancelled; one still pending is performed by ScopedTaskCoroutine. */
interface DownloadRequest {
    fun cancel()

    fun isPending(): Boolean

    fun perform()
}
