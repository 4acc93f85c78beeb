package app.reward

import app.api.AdsImpl

/** A reward earned: the placement and the ad that granted it. */
class ExpoPropsBox(@JvmField val placementId: String?, @JvmField val ad: AdsImpl)
