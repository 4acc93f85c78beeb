package fe

import app.remoteconfig.RemoteConfig
import com.google.firebase.FirebaseApp

/** Remote Config's entry (shrunk name): b gives the app's instance. */
object RemoteConfigEntry {
    @JvmStatic
    fun b(app: FirebaseApp): RemoteConfig = RemoteConfig.getInstance(app)
}
