/*
 * Zero-argument lambda whose selector picks one of two actions on an AdSessionLoader. Selector 0
 * builds an ExpiryHandler from the loader's ad type, mediation config, session id and expiry
 * listener, plus the scheduler, file cache, session, privacy and event tracker taken from its
 * dependencies. Any other selector reports SESSION_NOT_STARTED to the loader's callback, using a
 * request that holds null and the ad config, and returns the result of that call.
 */
package app.ads

import app.ads.errors.ErrorCode
import app.requests.AdRequest
import app.results.ErrorResult
import kotlin.jvm.internal.Lambda

class SessionLambda(
    val owner: AdSessionLoader,
    val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val sessionData = owner.dependencies
                ExpiryHandler(
                    owner.adType,
                    owner.adConfig.mediation,
                    owner.sessionId(),
                    sessionData.scheduler(),
                    sessionData.fileCache(),
                    sessionData.applicationComponent().sessionProvider.value,
                    sessionData.applicationComponent().privacyProvider.value,
                    sessionData.trackerComponent().eventTrackerProvider.value,
                    owner.expiryListener
                )
            }

            else -> {
                // Reports that the session has not been started
                val adConfig = owner.adConfig
                owner.callback.onResult(
                    AdRequest(null, adConfig),
                    ErrorResult(ErrorCode.SESSION_NOT_STARTED, null)
                )
            }
        }
    }
}
