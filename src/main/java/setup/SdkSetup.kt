package setup

import app.ads.Session
import core.SdkSettings

/** Applies the app's SDK settings to the session at start. */
object SdkSetup {
    fun apply(settings: SdkSettings, session: Session) {
        session.testMode = settings.testMode
    }
}
