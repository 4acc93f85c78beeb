package app.requests

/** An ad's load settings: its placement and the mediation that asked for it. */
class AdConfig(val placement: String, val mediation: String?)

/** A load request: its bid response, if any, and the ad's settings. */
class AdRequest(val bid: Any?, val adConfig: AdConfig)
