/*
 * Runs an updates client. Building it emits a startup event, picks and records the update to
 * launch, then ends startup, and getInstance keeps one such controller per application context.
 * Checking and fetching share one path: requestManifest sends the runtime version, the current
 * update id and the extra params, and checkResult sorts the reply into no update, a roll back or
 * an available update. A fetch then stores the update row, downloads each asset whose key is not
 * yet known, links the assets to the update and marks it ready. Events go to procedureContext
 * before the work, and TypedAdapter is told each result afterwards.
 */
package startup

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.adapter.ShapeAdapter
import app.adapter.TypedAdapter
import app.ads.StateActionEmitter
import app.common.CoreUtils
import app.bridge2.ObjectAdapter
import assets.AssetEntity
import entity.UpdateEntity
import entity.UpdateStatus
import expo.modules.kotlin.exception.CodedException
import expo.modules.updates.db.UpdateAssetEntity
import expo.modules.updates.db.UpdatesDatabase
import loader.BackgroundUpdateStatus
import loader.NoUpdateResult
import loader.RollBackResult
import loader.UpdateAvailableResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import recovery.ErrorRecovery
import recovery.RemoteLoadStatus
import selection.SelectionPolicies
import statemachine.CheckErrorEvent
import statemachine.CheckStartEvent
import statemachine.DownloadStartEvent
import statemachine.ProcedureContext
import statemachine.StartupEvent
import statemachine.StartupStep
import updates.UpdatesStateEvent
import updateslog.LogCode
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * The updates controller of one application: the configuration, the database, the launched update;
 * checks the configured update URL for a newer update, fetches one with its assets, keeps the extra
 * params sent with each request, and after each launch reaps the updates and assets no longer needed.
 * Each step of a check or fetch is an event of the state machine [procedureContext], which hands
 * it to [stateListener] as an [UpdatesStateEvent] with the state's context. The decisions and
 * state changes are [TypedAdapter]'s (the selection rule, a check's result, a fetch's end).
 */
class ControllerBinder private constructor(context: Context) {
    /**
     * Kept so getInstance can tell whether a later caller belongs to the same application.
     */
    private val appContext: Context = context.applicationContext
    @JvmField
    val config = ShapeAdapter.fromContext(appContext)
    @JvmField
    val database: UpdatesDatabase = UpdatesDatabase.getInstance(appContext)
    @JvmField
    val logger = ObjectAdapter(appContext.filesDir)
    /**
     * Each asset's relativePath is resolved against this directory.
     */
    @JvmField
    val updatesDirectory = File(appContext.filesDir, ".expo-internal")
    @JvmField
    var launchedUpdate: UpdateEntity? = null
    @JvmField
    var stateListener: ((UpdatesStateEvent, Map<String, Any?>) -> Unit)? = null
    /**
     * Reads stateListener at the moment of each event, so a listener set later receives only later
     * events. While none is set, events go nowhere.
     */
    @JvmField
    val procedureContext = ProcedureContext { event, context -> stateListener?.invoke(event, context) }
    @JvmField
    var remoteLoadStatus = RemoteLoadStatus.IDLE
    @JvmField
    val errorRecovery = ErrorRecovery()
    private val http = OkHttpClient()

    /**
     * The startup event comes before launch, and endStartup runs only after launchedUpdate is set.
     */
    init {
        procedureContext.processStateEvent(StartupEvent(StartupStep.StartStartup))
        launch()
        TypedAdapter(this, 0).endStartup()
    }

    /** Picks the newest stored update that fits (none: the embedded app runs), then reaps. */
    fun launch() {
        val filters = manifestFilters()
        // Only READY updates of this scope are candidates. The selection policy then weighs the
        // runtime version and the stored manifest filters.
        val ready = database.updateDao().loadAllUpdatesForScope(config.scopeKey).filter { it.status == UpdateStatus.READY }
        val update = SelectionPolicies.selectUpdateToLaunch(ready, config.runtimeVersion, filters)
        // The chosen update gets its access time and launch count raised and saved. With none
        // chosen, nothing is written.
        if (update != null) {
            update.lastAccessed = Date()
            update.successfulLaunchCount++
            database.updateDao().updateUpdate(update)
        }
        launchedUpdate = update
        logger.logInfo("Launching update ${update?.id ?: "embedded"}", LogCode.None)
        // Called after launchedUpdate is assigned, so it receives the update just chosen.
        com.facebook.imagepipeline.nativecode.c_2.reapUnusedAssets(config, database, updatesDirectory, launchedUpdate, SelectionPolicies)
    }

    /** Asks the update URL for its manifest: a [NoUpdateResult], [UpdateAvailableResult] or [RollBackResult]. */
    fun checkForUpdate(): CoreUtils {
        procedureContext.processStateEvent(CheckStartEvent())
        // A failure while requesting or classifying becomes a check error event and is then
        // rethrown.
        val result = try {
            checkResult(requestManifest())
        } catch (e: Exception) {
            procedureContext.processStateEvent(CheckErrorEvent(e.message ?: ""))
            throw e
        }
        TypedAdapter(this, 0).onCheckResult(result)
        return result
    }

    /** Fetches the offered update and its assets into the database; true when a new update was stored. */
    fun fetchUpdate(): Pair<Boolean, JSONObject?> {
        procedureContext.processStateEvent(DownloadStartEvent())
        remoteLoadStatus = RemoteLoadStatus.NEW_UPDATE_LOADING
        try {
            val result = checkResult(requestManifest())
            // A no-update or roll-back reply ends the fetch as NO_UPDATE_AVAILABLE with no
            // manifest.
            if (result !is UpdateAvailableResult) {
                TypedAdapter(this, 0).onBackgroundUpdateFinished(BackgroundUpdateStatus.NO_UPDATE_AVAILABLE, null, null)
                return false to null
            }
            val update = updateEntity(result.manifest)
            // Storing is skipped when the update is already READY, so fetching it again downloads
            // nothing. A row in any other status is stored again.
            if (database.updateDao().loadUpdateWithId(update.id)?.status != UpdateStatus.READY) store(update)
            TypedAdapter(this, 0).onBackgroundUpdateFinished(BackgroundUpdateStatus.UPDATE_AVAILABLE, update, null)
            return true to result.manifest
        } catch (e: Exception) {
            TypedAdapter(this, 0).onBackgroundUpdateFinished(BackgroundUpdateStatus.ERROR, null, e)
            throw e
        }
    }

    private fun store(update: UpdateEntity) {
        // An existing row is reused, so storing again after a partial store does not insert the
        // update twice.
        if (database.updateDao().loadUpdateWithId(update.id) == null) database.updateDao().insertUpdate(update)
        val manifest = update.manifest
        // The launch asset, if present, comes first and is flagged true, followed by each entry of
        // assets flagged false. For example, a launch asset plus three assets gives four entries,
        // with index 0 being the launch asset.
        val assets = listOfNotNull(manifest.optJSONObject("launchAsset")?.let { it to true }) +
            (manifest.optJSONArray("assets")?.let { array -> (0 until array.length()).map { array.getJSONObject(it) to false } } ?: emptyList())
        updatesDirectory.mkdirs()
        val loaderTask = aj.AppController(aj.AppController.Holder(dj.UpdatesOutputHost(dj.UpdatesOutputHost.Log(logger))))
        for ((index, entry) in assets.withIndex()) {
            val (json, isLaunchAsset) = entry
            val key = json.getString("key")
            // Assets are shared by key: a key already in the database is linked without being
            // downloaded again.
            val assetId = database.assetDao().loadAssetWithKey(key)?.id ?: run {
                val bytes = download(Uri.parse(json.getString("url")))
                val asset = AssetEntity(key, json.optString("contentType", "application/octet-stream"))
                asset.url = Uri.parse(json.getString("url"))
                // The SHA-256 of the bytes is kept. When the manifest gives a hash, it is compared
                // as unpadded URL-safe Base64, and a mismatch throws before this asset's file or
                // row is written.
                asset.hash = MessageDigest.getInstance("SHA-256").digest(bytes)
                json.optString("hash").takeIf { it.isNotEmpty() }?.let { expected ->
                    if (Base64.encodeToString(asset.hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) != expected) {
                        throw CodedException("ERR_UPDATES_FETCH", "Asset $key hash does not match the manifest", null)
                    }
                }
                // The file name is the key plus the extension. An empty or dot-led extension is
                // appended as it is, and any other gets a dot first: key abc with png gives
                // abc.png, and with .js gives abc.js.
                asset.relativePath = key + (json.optString("fileExtension", "").takeIf { it.isEmpty() || it.startsWith(".") } ?: "." + json.getString("fileExtension"))
                asset.downloadTime = Date()
                asset.isLaunchAsset = isLaunchAsset
                File(updatesDirectory, asset.relativePath!!).writeBytes(bytes)
                database.assetDao().insertAsset(asset)
            }
            database.assetDao().insertUpdateAsset(UpdateAssetEntity(update.id, assetId))
            if (isLaunchAsset) database.assetDao().setUpdateLaunchAsset(assetId, update.id)
            // Progress counts from 1, so after the second of four assets it reports 2 of 4.
            // runBlocking lets each emit finish before the next asset starts.
            runBlocking { StateActionEmitter(loaderTask, 1).emit(aj.AssetLoadProgress(aj.AssetLoadProgress.Asset(key, key), index + 1, 0, assets.size)) }
        }
        val stored = database.updateDao().loadUpdateWithId(update.id)
        // The update is marked READY and kept only after every asset is linked. Launch, which
        // takes only READY updates, therefore never picks a half-stored one.
        stored.status = UpdateStatus.READY
        stored.keep = true
        database.updateDao().updateUpdate(stored)
    }

    private fun download(url: Uri): ByteArray =
        http.newCall(Request.Builder().url(url.toString()).build()).execute().use { response ->
            if (!response.isSuccessful) throw CodedException("ERR_UPDATES_FETCH", "Failed to download asset from $url: HTTP ${response.code}", null)
            response.body!!.bytes()
        }

    /** The manifest the update URL offers (null for none), with the manifest filters it sent stored. */
    private fun requestManifest(): JSONObject? {
        // With no update URL configured, both checks and fetches fail at once with
        // ERR_UPDATES_DISABLED.
        val url = config.updateUrl
            ?: throw CodedException("ERR_UPDATES_DISABLED", "You cannot check for updates when expo-updates is not enabled.", null)
        val request = Request.Builder().url(url.toString())
            .header("Accept", "application/expo+json,application/json")
            .header("expo-platform", "android")
            .header("expo-protocol-version", "1")
            .header("expo-runtime-version", config.runtimeVersion)
        for ((name, value) in config.requestHeaders) request.header(name, value)
        // Sent only when an update was launched; the embedded app sends no current id.
        launchedUpdate?.let { request.header("expo-current-update-id", it.id.toString().lowercase()) }
        val extraParams = extraParams()
        if (extraParams.isNotEmpty()) {
            // Each param is written as key="value" with backslashes and quotes escaped, and params
            // are joined by commas. For example, a=x and b=say "hi" give a="x", b="say \"hi\"".
            request.header("expo-extra-params", extraParams.entries.joinToString(", ") { (k, v) -> "$k=\"${v.replace("\\", "\\\\").replace("\"", "\\\"")}\"" })
        }
        http.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw CodedException("ERR_UPDATES_CHECK", "Failed to fetch the manifest: HTTP ${response.code}", null)
            // The filters are stored for this scope before the body is read, so they are saved
            // even when the server offers no manifest.
            response.header("expo-manifest-filters")?.let(app.device.AppHelpers::parseManifestHeader)?.let { filters ->
                database.jsonDataDao().setJSONStringForKey(Ui.JSONDataKey.MANIFEST_FILTERS.key, filters.toString(), config.scopeKey)
            }
            val body = response.body?.string().orEmpty()
            // A 204 status or a blank body means no update is offered.
            return if (response.code == 204 || body.isBlank()) null else JSONObject(body)
        }
    }

    private fun checkResult(manifest: JSONObject?): CoreUtils {
        if (manifest == null) return NoUpdateResult("noUpdateAvailableOnServer")
        // A roll back carries its commit time under parameters. It is returned without checking
        // the runtime version or the selection policy.
        if (manifest.optString("type") == "rollBackToEmbedded") {
            return RollBackResult(Date.from(Instant.parse(manifest.getJSONObject("parameters").getString("commitTime"))))
        }
        val update = updateEntity(manifest)
        // A manifest for another runtime version counts as no update on the server, not as a
        // rejection.
        if (update.runtimeVersion != config.runtimeVersion) return NoUpdateResult("noUpdateAvailableOnServer")
        return if (TypedAdapter(config).shouldLoadNewUpdate(update, launchedUpdate, manifestFilters())) UpdateAvailableResult(manifest)
        else NoUpdateResult("updateRejectedBySelectionPolicy")
    }

    /**
     * Throws if id, createdAt or runtimeVersion is missing, or if the time is not ISO-8601. The
     * scope, URL and headers come from the config.
     */
    private fun updateEntity(manifest: JSONObject) = UpdateEntity(
        UUID.fromString(manifest.getString("id")),
        Date.from(Instant.parse(manifest.getString("createdAt"))),
        manifest.getString("runtimeVersion"),
        config.scopeKey,
        manifest,
        config.updateUrl,
        config.requestHeaders,
    )

    fun manifestFilters(): JSONObject? = j4.UpdatesDatabaseUtils.z(config, database)

    /** The extra params sent with each update request. */
    fun extraParams(): Map<String, String> = j4.UpdatesDatabaseUtils.y(Ui.JSONDataKey.EXTRA_PARAMS, database, config)?.let(j4.UpdatesDatabaseUtils::g).orEmpty()

    /** Sets one extra param; a null value removes it. */
    fun setExtraParam(key: String, value: String?) = j4.UpdatesDatabaseUtils.K(database, config, key, value)

    companion object {
        private var instance: ControllerBinder? = null

        /** The controller of the application [context] belongs to, made and launched on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ControllerBinder {
            val current = instance
            // A call from another application's context replaces the held controller with a new
            // one, which runs startup again.
            if (current != null && current.appContext === context.applicationContext) return current
            return ControllerBinder(context).also { instance = it }
        }
    }
}
