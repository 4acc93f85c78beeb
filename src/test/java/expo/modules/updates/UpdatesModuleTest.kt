/*
 * Exercises the "ExpoUpdates" module through NativeModulesProxy against a MockWebServer acting as
 * the update server. @Before installs a dispatcher and writes the server's manifest URL into the
 * app's meta-data, so the app launched by each test reads it. Each test sets manifest (and
 * optionally filters) and calls module methods that take a RecordingPromise. Results are then
 * checked in four places: the promise's result or error code, emitted events, the updates database
 * and files reached through ControllerBinder, and the window. A final test builds an old database
 * schema by hand and opens it through UpdatesDatabase to check the migration.
 */
package expo.modules.updates

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import entity.UpdateStatus
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import expo.modules.updates.db.UpdatesDatabase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reloadscreen.ReloadScreenView
import startup.ControllerBinder
import java.io.File
import java.util.UUID

/** expo-updates from the JS side ("ExpoUpdates"), against a loopback update server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdatesModuleTest {
  private val server = MockWebServer()
  /** The manifest the server offers, and the filters header it sends. */
  private var manifest: JSONObject? = null
  private var filters: String? = null
  /**
   * Every request is recorded in order, so a test can inspect the most recent one's headers.
   */
  private val requests = ArrayList<RecordedRequest>()

  @Before
  fun serve() {
    // Installed before start(), so every request, including the app's own at launch, goes through
    // this dispatcher.
    server.dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        // With no manifest set, /manifest answers 204. Every other path serves "asset " + path;
        // for example, /logo.png serves "asset /logo.png".
        return when (request.path) {
          "/manifest" -> manifest?.let { m ->
            MockResponse().setBody(m.toString()).apply { filters?.let { setHeader("expo-manifest-filters", it) } }
          } ?: MockResponse().setResponseCode(204)
          else -> MockResponse().setBody("asset " + request.path)
        }
      }
    }
    // The update URL must be in the package's meta-data before Launch.start() is called.
    server.start()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
      .putString("expo.modules.updates.EXPO_UPDATE_URL", server.url("/manifest").toString())
  }

  @After
  fun stop() = server.shutdown()

  /**
   * createdAt uses day as a one-digit day of the month, so a higher day is a newer update (days 1
   * to 9 only). Every update shares the runtime version and the logo asset.
   */
  private fun update(day: Int, branch: String = "main", id: UUID = UUID.randomUUID()) = JSONObject()
    .put("id", id.toString())
    .put("createdAt", "2024-01-0${day}T00:00:00Z")
    .put("runtimeVersion", "1.0.0")
    .put("metadata", JSONObject().put("branch", branch))
    .put("launchAsset", JSONObject().put("key", "bundle-$day").put("contentType", "application/javascript").put("url", server.url("/bundle$day.js")))
    .put("assets", org.json.JSONArray().put(JSONObject().put("key", "logo").put("contentType", "image/png").put("fileExtension", ".png").put("url", server.url("/logo.png"))))

  private fun proxy(activity: MainActivity): NativeModulesProxy {
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    return host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
  }

  /**
   * The result is read right after the call returns, so each test relies on the promise having
   * settled by then.
   */
  private fun call(activity: MainActivity, function: String, vararg args: Any?): RecordingPromise =
    RecordingPromise().also { proxy(activity).callMethod("ExpoUpdates", function, args.toList(), it) }

  /**
   * options may be null, which reload() receives as a single null argument.
   */
  private fun reload(activity: MainActivity, options: Map<String, Any?>? = null): RecordingPromise {
    val promise = call(activity, "reload", options)
    // 50 ms on the main looper lets the reload run.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    return promise
  }

  // JS's reloadAsync fills every option before calling native.
  private fun reloadOptions(spinnerSize: String) = mapOf(
    "backgroundColor" to "#1e3a8a", "imageFullScreen" to false, "fade" to false,
    "spinner" to mapOf("enabled" to true, "color" to "#fbbf24", "size" to spinnerSize),
  )

  @Test
  fun extraParamsSetThenGetAreSentWithEachRequest() {
    val activity = Launch.start().get()
    // "gone" is set and then cleared with null, so only "channel" should remain.
    call(activity, "setExtraParamAsync", "channel", "beta")
    call(activity, "setExtraParamAsync", "gone", "x")
    call(activity, "setExtraParamAsync", "gone", null)
    // The getter returns the params as a plain map.
    assertEquals(mapOf("channel" to "beta"), call(activity, "getExtraParamsAsync").result)

    call(activity, "checkForUpdateAsync")
    // The params travel in the expo-extra-params header as key="value".
    assertEquals("channel=\"beta\"", requests.last().getHeader("expo-extra-params"))
  }

  @Test
  fun checkReportsOnlyANewerFittingUpdateAndFetchStoresIt() {
    val activity = Launch.start().get()
    val events = proxy(activity).appContext.reactContext!!.emittedEvents

    // The first fetched update is day 2, so day 3 counts as newer and day 1 as older.
    manifest = update(2)
    // A new update must report isNew true.
    val fetched = call(activity, "fetchUpdateAsync").result as Map<*, *>
    assertEquals(true, fetched["isNew"])
    val controller = ControllerBinder.getInstance(activity)
    // After a successful fetch, exactly one update is stored, marked READY.
    val stored = controller.database.updateDao().loadAllUpdates().single()
    assertEquals(UpdateStatus.READY, stored.status)
    val assets = controller.database.assetDao().loadAssetsForUpdate(stored.id)
    assertEquals(setOf("bundle-2", "logo"), assets.map { it.key }.toSet())
    // The logo file name comes from its key and fileExtension, and its content is what the
    // dispatcher served for /logo.png.
    assertEquals("asset /logo.png", File(controller.updatesDirectory, "logo.png").readText())
    // A state event of type downloadCompleteWithUpdate must have been emitted.
    assertTrue(events.any { it.second.let { b -> b is Map<*, *> && b["type"] == "downloadCompleteWithUpdate" } })

    // The splash has gone (a frame at a time); relaunched, the fetched update runs; the reload screen covers the window until content appears.
    repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
    // 100 frames of 16 ms pass 1.6 s before the reload.
    reload(activity, reloadOptions("large"))
    assertEquals(stored.id, controller.launchedUpdate!!.id)
    val decor = activity.window.decorView as android.view.ViewGroup
    // The reload screen is expected as exactly one direct child of the decor view.
    val screen = (0 until decor.childCount).map(decor::getChildAt).single { it is ReloadScreenView }
    println("screenshot: " + Launch.screenshot(decor, "reload-screen.png").absolutePath)
    // Logging CONTENT_APPEARED stands for the first content after reload. Within 50 ms, the screen
    // must then be detached.
    ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    assertNull(screen.parent)

    manifest = update(3)
    // Day 3 is newer than the launched day 2, so it is available.
    assertEquals(true, (call(activity, "checkForUpdateAsync").result as Map<*, *>)["isAvailable"])
    manifest = update(1)
    // Day 1 is older than what runs now, so it is not available.
    assertEquals(false, (call(activity, "checkForUpdateAsync").result as Map<*, *>)["isAvailable"])
    manifest = update(3, branch = "dev")
    // The filter requires branch main, but this manifest is on dev, so it is rejected with
    // updateRejectedBySelectionPolicy.
    filters = "branch=\"main\""
    val mismatch = call(activity, "checkForUpdateAsync").result as Map<*, *>
    assertEquals(false, mismatch["isAvailable"])
    assertEquals("updateRejectedBySelectionPolicy", mismatch["reason"])

    // The log window is 60 000 ms, passed as a Double the way JS would pass it.
    val logs = call(activity, "readLogEntriesAsync", 60_000.0).result as List<*>
    val loaded = logs.map { it as Map<*, *> }.filter { (it["message"] as String).startsWith("AppController appLoaderTask didLoadAsset") }
    assertEquals(setOf("bundle-2", "logo"), loaded.map { it["assetId"] }.toSet())

    // "huge" is not a spinner size, so reload fails with ENUM.
    val huge = reload(activity, reloadOptions("huge"))
    assertEquals(ConversionException.ENUM, huge.errorCode)
  }

  @Test
  fun aLaterCheckWithoutAnUpdateClearsTheAvailableOne() {
    val activity = Launch.start().get()
    manifest = update(2)
    call(activity, "checkForUpdateAsync")
    manifest = null
    call(activity, "checkForUpdateAsync")
    val state = proxy(activity).appContext.reactContext!!.emittedEvents.last { it.first == "Expo.nativeUpdatesStateChangeEvent" }.second as Map<*, *>
    assertEquals(false, (state["context"] as Map<*, *>)["isUpdateAvailable"])
    assertNull((state["context"] as Map<*, *>)["latestManifest"])
  }

  @Test
  fun fetchRefusesAnAssetWhoseHashDiffersFromTheManifests() {
    val activity = Launch.start().get()
    // SHA-256 of the body, Base64url-encoded without padding.
    fun hash(body: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(body.toByteArray()))
    manifest = update(2).apply {
      // The launch asset's hash matches what the server sends for /bundle2.js, while the logo's
      // hash is computed from a different body.
      getJSONObject("launchAsset").put("hash", hash("asset /bundle2.js"))
      getJSONArray("assets").getJSONObject(0).put("hash", hash("asset /other.png"))
    }
    // A single mismatched asset fails the whole fetch.
    assertEquals("ERR_UPDATES_FETCH", call(activity, "fetchUpdateAsync").errorCode)
    val controller = ControllerBinder.getInstance(activity)
    // The bundle, whose hash matched, is on disk. The logo, whose hash did not match, was never
    // written.
    assertTrue(File(controller.updatesDirectory, "bundle-2").exists())
    assertFalse(File(controller.updatesDirectory, "logo.png").exists())
  }

  @Test
  fun reaperDeletesOlderUpdatesButKeepsOne() {
    val activity = Launch.start().get()
    // Fetches days 1, 2 and 3 in order, each stored in turn.
    for (day in 1..3) {
      manifest = update(day)
      call(activity, "fetchUpdateAsync")
    }
    // reload with no options launches the newest update, day 3.
    reload(activity)
    val controller = ControllerBinder.getInstance(activity)
    val left = controller.database.updateDao().loadAllUpdates().map { it.commitTime.toInstant().toString() }.sorted()
    // Day 1 is removed. Day 2, the one just older than the launched update, is kept along with day
    // 3.
    assertEquals(listOf("2024-01-02T00:00:00Z", "2024-01-03T00:00:00Z"), left)
    assertFalse(File(controller.updatesDirectory, "bundle-1").exists())
    assertTrue(File(controller.updatesDirectory, "bundle-2").exists())
    // The logo is shared by every update, so it survives the deletion of day 1.
    assertTrue(File(controller.updatesDirectory, "logo.png").exists())
  }

  @Test
  fun oldSchemaMigratesKeepingRows() {
    val app = RuntimeEnvironment.getApplication()
    // The file is created where UpdatesDatabase opens it, before anything else touches it.
    val file = app.getDatabasePath(UpdatesDatabase.DB_NAME).apply { parentFile!!.mkdirs() }
    SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
      db.execSQL("CREATE TABLE `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `key` TEXT, `headers` TEXT, `type` TEXT NOT NULL, `metadata` TEXT, `download_time` INTEGER, `relative_path` TEXT, `hash` BLOB, `hash_type` INTEGER NOT NULL, `marked_for_deletion` INTEGER NOT NULL)")
      db.execSQL("CREATE UNIQUE INDEX `index_assets_key` ON `assets` (`key`)")
      db.execSQL("CREATE TABLE `updates` (`id` BLOB NOT NULL, `scope_key` TEXT NOT NULL, `commit_time` INTEGER NOT NULL, `runtime_version` TEXT NOT NULL, `launch_asset_id` INTEGER, `metadata` TEXT, `status` INTEGER NOT NULL, `keep` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`launch_asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
      db.execSQL("CREATE TABLE `updates_assets` (`update_id` BLOB NOT NULL, `asset_id` INTEGER NOT NULL, PRIMARY KEY(`update_id`, `asset_id`), FOREIGN KEY(`update_id`) REFERENCES `updates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
      db.execSQL("CREATE INDEX `index_updates_assets_asset_id` ON `updates_assets` (`asset_id`)")
      db.execSQL("CREATE TABLE `json_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, `scope_key` TEXT NOT NULL)")
      db.execSQL("CREATE INDEX `index_json_data_scope_key` ON `json_data` (`scope_key`)")
      db.execSQL("INSERT INTO assets (`key`, type, hash_type, marked_for_deletion) VALUES ('bundle', 'application/javascript', 0, 0)")
      val kept = UUID.randomUUID()
      // This update points at asset 1 and has metadata {"id":1}.
      db.execSQL("INSERT INTO updates VALUES (?, 's', 1000, '1.0.0', 1, '{\"id\":1}', 1, 1)", arrayOf<Any?>(expo.modules.updates.db.Converters.uuidToBytes(kept)))
      // The second update has neither a launch asset nor metadata. The test expects only the first
      // row to remain.
      db.execSQL("INSERT INTO updates VALUES (?, 's', 2000, '1.0.0', NULL, NULL, 1, 1)", arrayOf<Any?>(expo.modules.updates.db.Converters.uuidToBytes(UUID.randomUUID())))
      // Marks the file as schema version 4, so opening it through UpdatesDatabase starts from that
      // version.
      db.version = 4
    }

    // Opening the database here is what runs the migration over the hand-made file.
    val database = UpdatesDatabase.getInstance(app)
    // The surviving row keeps its metadata as the manifest and its launch asset id.
    // successfulLaunchCount is expected to be 1, and url to be null.
    val update = database.updateDao().loadAllUpdates().single()
    assertEquals(1, update.manifest.getInt("id"))
    assertEquals(1, update.successfulLaunchCount)
    assertEquals(1L, update.launchAssetId)
    assertNull(update.url)
    assertEquals("bundle", database.assetDao().loadAssetWithKey("bundle").key)
  }
}
