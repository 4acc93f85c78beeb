package app.ads

/** Where a location's load stands. */
enum class DownloadStatus {
    IN_PROGRESS,
    FINISH_SUCCESS,
    FINISH_FAILURE,
}

/** How an ad unit's asset download ended. */
enum class AssetResult {
    SUCCESS,
    READY_TO_SHOW,
    FAILURE,
}

/** Told once an ad unit's assets are downloaded ([downloaded] true) or failed. */
interface AssetDownloadCallback {
    fun onAssetDownloaded(downloaded: Boolean)
}

/** One load at a location: its request, the ad and who is told. */
class DownloadRequest(val appRequest: AppRequest, val ad: ads.FullscreenAd, val callback: callbacks.AdCallback) {
    val location: String get() = appRequest.location
}

/** What a load's request fold carries on: the response, when there is one. */
class FoldState(val response: ads.LoadedBid?)
