/*
 * Turns the result of one request's asset download into follow-up actions. On success it notifies
 * the loader callback and, for cacheable units, records the unit's URL in the owner's asset cache
 * under the unit's cache key. On failure it reports an error, emits a tracking event and clears
 * the request's ad unit.
 */
package app.ads

import app.ads.view.CbViewError

class AssetDownloadListener(
    private val owner: AdManager,
    private val appRequest: AppRequest,
    private val adUnit: AdUnit,
    private val adUnitLoaderCallback: DownloadController,
    private val assetDownloadedCallback: DownloadController
) : AssetDownloadCallback {
    override fun onAssetDownloaded(downloaded: Boolean) {
        val result: AssetResult
        if (downloaded) {
            val cache = owner.assetCache
            adUnitLoaderCallback.update(appRequest, DownloadStatus.FINISH_SUCCESS)
            val isCacheable = adUnit.isCacheable
            val key = adUnit.cacheKey
            if (isCacheable) {
                // The store is skipped when the key is already cached, so repeated downloads of
                // the same unit do not write it again.
                if (!cache.contains(key)) {
                    cache.store(adUnit.url, key, false, null)
                }
                result = AssetResult.SUCCESS
            } else {
                result = AssetResult.READY_TO_SHOW
            }
        } else {
            result = AssetResult.FAILURE
        }
        when (result) {
            AssetResult.FAILURE -> {
                assetDownloadedCallback.reportError(appRequest, CbViewError.ASSETS_DOWNLOAD_FAILURE)
                // This runs before adUnit is set to null, so the emitted id is still the unit's
                // id; a request with no unit emits an empty id.
                assetDownloadedCallback.tracker.emit(appRequest.adUnit?.id.orEmpty(), appRequest.location)
                appRequest.adUnit = null
                // Only the failure path resets inProgress; both success paths leave it unchanged.
                assetDownloadedCallback.inProgress.set(false)
            }
            AssetResult.READY_TO_SHOW -> Logger2.info("onAssetDownloaded: Ready to show", null)
            AssetResult.SUCCESS -> Logger2.info("onAssetDownloaded: Success", null)
        }
    }
}
