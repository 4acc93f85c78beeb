/*
 * Drives React Native Firebase's Remote Config turbo module on the default app and checks what
 * lands in Remote Config's stores. Fetch settings go to the metadata preferences, custom signals
 * to the metadata client, and XML defaults to the defaults cache file. start() launches the app
 * before each test and looks up the module. The call helper pumps the main looper every 2 ms until
 * the promise settles or five seconds pass.
 */
package io.invertase.firebase.config

import android.os.Looper
import app.remoteconfig.RemoteConfig
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** JS sets Remote Config's fetch settings and custom signals through React Native Firebase's module. */
@RunWith(RobolectricTestRunner::class)
class ConfigModuleTest {
    private val app = "[DEFAULT]"
    private lateinit var config: NativeRNFBTurboConfig

    @Before
    fun start() {
        val activity = Launch.start().get()
        val context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        config = context.getNativeModule(NativeRNFBTurboConfig::class.java)!!
    }

    private fun call(block: (RecordingPromise) -> Unit): RecordingPromise {
        val promise = RecordingPromise().also(block)
        val end = System.currentTimeMillis() + 5000
        while (!promise.isSettled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return promise
    }

    /**
     * A getter, so each access looks up the default app's metadata preferences again.
     */
    private val preferences get() = RemoteConfig.getInstance(FirebaseApp.getInstance(app)).metadataClient.preferences

    @Test
    fun fetchSettingsAreSavedAndANegativeTimeoutIsRefused() {
        // A minimumFetchInterval of 3600.9 is stored as 3600, so the fraction is dropped; the
        // fetchTimeout of 5.0 is stored as 5.
        call { config.setConfigSettings(app, Arguments.makeNativeMap(mapOf("minimumFetchInterval" to 3600.9, "fetchTimeout" to 5.0)), it) }
        call { config.setCustomSignals(app, Arguments.makeNativeMap(mapOf()), it) }
        assertEquals(3600L, preferences.getLong("minimum_fetch_interval_in_seconds", 0))
        assertEquals(5L, preferences.getLong("fetch_timeout_in_seconds", 0))

        val refused = call { config.setConfigSettings(app, Arguments.makeNativeMap(mapOf("fetchTimeout" to -1.0)), it) }
        // The rejection message quotes the timeout as the whole number -1.
        assertEquals("Fetch connection timeout has to be a non-negative number. -1 is an invalid argument", refused.errorMessage)
    }

    @Test
    fun customSignalsWithATooLongKeyAreRefusedWhole() {
        call { config.setCustomSignals(app, Arguments.makeNativeMap(mapOf("plan" to "pro", "level" to 5.0)), it) }
        val stored = RemoteConfig.getInstance(FirebaseApp.getInstance(app)).metadataClient
        // The number 5.0 is stored as the string "5".
        assertEquals(mapOf("plan" to "pro", "level" to "5"), stored.getCustomSignals())

        // The log is cleared first, so the match below comes from this call.
        ShadowLog.clear()
        // The 300-character key exceeds the 250 limit, so the whole map is refused. "team" is not
        // added, "plan" is not removed by its null, and only a log line records the reason.
        call { config.setCustomSignals(app, Arguments.makeNativeMap(mapOf("k".repeat(300) to "x", "team" to "blue", "plan" to null)), it) }
        assertEquals(mapOf("plan" to "pro", "level" to "5"), stored.getCustomSignals())
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").any { it.msg.startsWith("Invalid custom signal: Custom signal keys must be 250 characters or less") })
    }

    @Test
    fun defaultsFromAnXmlResourceAreStored() {
        // The XML resource is stored as JSON in a file, read back through the storage client's
        // context and file name.
        call { config.setDefaultsFromResource(app, "remote_config_defaults", it) }
        val file = RemoteConfig.getInstance(FirebaseApp.getInstance(app)).defaultsCache.storageClient
        val stored = file.context.openFileInput(file.fileName).use { it.readBytes().decodeToString() }
        assertEquals(mapOf("welcome_message" to "Welcome", "chat_history_limit" to "50"), JSONObject(stored).let { json -> json.keys().asSequence().associateWith { json.getString(it) } })

        // An unknown resource name rejects with the message resource_not_found.
        assertEquals("resource_not_found", call { config.setDefaultsFromResource(app, "none", it) }.errorMessage)
    }
}
