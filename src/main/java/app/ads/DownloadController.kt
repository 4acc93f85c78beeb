package app.ads

import ads.LoadedBid
import app.ads.view.CbViewError
import app.network.RequestError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hears about an ad unit's load: the status of each location, the response, its assets' download
 * and failures; [inProgress] is set while a load runs.
 */
interface DownloadController {
    val tracker: RequestTracker
    val inProgress: AtomicBoolean

    fun update(appRequest: AppRequest, status: DownloadStatus)

    fun reportError(appRequest: AppRequest, error: CbViewError)

    fun setStatus(location: String, status: DownloadStatus?)

    fun handleResponse(request: DownloadRequest, response: LoadedBid?)

    /** Reports a failed request of the load at [location]. */
    fun reportRequestError(error: RequestError, location: String)

    companion object {
        fun reportError(controller: DownloadController, error: RequestError, location: String) {
            controller.reportRequestError(error, location)
        }
    }
}
