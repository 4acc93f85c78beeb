package vast

/** The ad SDK's log. */
typealias AdLog = app.ads.Logger2
