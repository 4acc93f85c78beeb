/*
 * Handles a request error that ends a download fold. Depending on the kind set at construction, it
 * may report the error, then clears the status for the request's location and passes the fold
 * state's response to the controller.
 */
package app.ads

import app.network.RequestError

class FoldErrorHandler(
    val controller: DownloadController,
    val request: DownloadRequest,
    val kind: Int
) : Function2<FoldState, RequestError, Unit> {
    // Kinds 0 and 1 report the error before clearing the status; any other kind only clears it.
    override fun invoke(state: FoldState, error: RequestError) {
        when (kind) {
            0 -> {
                DownloadController.reportError(controller, error, request.location)
                controller.setStatus(request.location, null)
                controller.handleResponse(request, state.response)
            }

            1 -> {
                DownloadController.reportError(controller, error, request.location)
                controller.setStatus(request.location, null)
                controller.handleResponse(request, state.response)
            }

            else -> {
                // The status is cleared before the response is handled, the same order the
                // reporting kinds use.
                controller.setStatus(request.location, null)
                controller.handleResponse(request, state.response)
            }
        }
    }
}
