package io.invertase.firebase.crashlytics

import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/** JS sets a 2,000-character Crashlytics user id through React Native Firebase's module; it is stored cut to 1,024. */
@RunWith(RobolectricTestRunner::class)
class CrashlyticsModuleTest {
    @Test
    fun longUserIdIsStoredCutTo1024Characters() {
        val activity = Launch.start().get()
        val context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val crashlytics = context.getNativeModule(NativeRNFBTurboCrashlytics::class.java)!!
        val userId = "u".repeat(1024) + "v".repeat(976)
        val promise = RecordingPromise()
        crashlytics.setUserId(userId, promise)
        assertTrue(promise.isSettled)
        // The write runs after the set on Crashlytics' worker: once a later task ran, it is done.
        val instance = FirebaseCrashlytics.getInstance()
        instance.worker.executor.submit {}.get(5, TimeUnit.SECONDS)
        instance.worker.executor.submit {}.get(5, TimeUnit.SECONDS)
        val stored = JSONObject(File(instance.sessionDir, "user-data").readText()).getString("userId")
        assertEquals("u".repeat(1024), stored)
    }
}
