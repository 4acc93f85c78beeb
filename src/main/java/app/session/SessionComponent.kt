package app.session

import app.ads.EventTracker
import app.ads.NetworkService
import app.ads.RequestBodyBuilder
import app.ads.SdkInitializer
import app.ads.Session

/** The SDK session's component of the given kind (DeferredTaskInstance case 6 makes kind 7), over what it is built from. */
class SessionComponent(
    @JvmField val kind: Int,
    @JvmField val sdkInitializer: SdkInitializer,
    @JvmField val networkService: NetworkService,
    @JvmField val requestBodyBuilder: RequestBodyBuilder,
    @JvmField val eventTracker: EventTracker,
    @JvmField val session: Session,
)
