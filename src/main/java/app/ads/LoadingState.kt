package app.ads

import app.compose.lambda.Completion

/**
 * Request state while a bid response is being loaded, together with its completion.
 */
internal data class LoadingState(
    val bidResponse: String,
    val completion: Completion
) : AdRequestState() {
    /**
     * Prints the short name Loading instead of the class name LoadingState.
     */
    override fun toString(): String = "Loading(bidResponse=$bidResponse, completion=$completion)"
}
