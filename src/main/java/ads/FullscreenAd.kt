package ads

import app.ads.BidModel
import app.ads.VastResponse
import app.ads.errors.SessionNotStartedError
import callbacks.AdCallback
import android.content.Context
import app.ads.errors.NoCachedAdError
import core.AdShowSession
import core.DependencyContainer
import core.FullscreenAdController

/** The mediation platform an ad is loaded for: its name and versions. */
data class MediationInfo(val name: String, val libraryVersion: String, val adapterVersion: String)

/** What a load got: the winning bid and its VAST. */
data class LoadedBid(val bid: BidModel, val vast: VastResponse)

/** A full-screen ad at a [location]: loaded by its [controller], reported to its [callback]. */
abstract class FullscreenAd(val location: String?, val callback: AdCallback, val mediation: MediationInfo?) {
    /** The bid and VAST of the last successful load. */
    @Volatile
    var loaded: LoadedBid? = null

    abstract val controller: Lazy<FullscreenAdController>

    /** The current showing, once [show] was called. */
    @Volatile
    var session: AdShowSession? = null

    /** Shows the loaded ad full screen; without one, the callback is told it can't show. */
    fun show(context: Context) {
        if (loaded == null) {
            callback.onAdShown(this, NoCachedAdError())
            return
        }
        session = AdShowSession(DependencyContainer.instance.components.core(), this, controller.value.format).also { it.show(context) }
    }

    /** A click on the displayed ad; false (nothing sent) when it isn't displayed. */
    fun click(): Boolean = session?.click() ?: false

    /** Tells the callback the load can't run before the SDK has started. */
    fun reportNotStarted() {
        callback.onAdLoaded(this, SessionNotStartedError())
    }
}

/** An interstitial ad. */
class InterstitialAdLoader(location: String?, callback: AdCallback, mediation: MediationInfo?) : FullscreenAd(location, callback, mediation) {
    override val controller: Lazy<FullscreenAdController> = lazy { DependencyContainer.instance.components.core().interstitialController }
}

/** A rewarded ad. */
class RewardedAdLoader(location: String?, callback: AdCallback, mediation: MediationInfo?) : FullscreenAd(location, callback, mediation) {
    override val controller: Lazy<FullscreenAdController> = lazy { DependencyContainer.instance.components.core().rewardedController }
}
