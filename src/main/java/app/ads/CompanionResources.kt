package app.ads

/** A companion's iframe resource: the URL to show in a frame. */
data class IFrameResource(val url: String) : CreativeResource

/** A companion's HTML resource: the markup to show. */
data class HtmlResource(val html: String) : CreativeResource

/** A companion click tracking URL and its id. */
data class CompanionClickTracking(val id: String?, val url: String)

/** The companion resource to show, chosen static first, then iframe, then HTML. */
data class BestCompanionResource(val resource: CreativeResource)
