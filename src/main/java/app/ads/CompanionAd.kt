package app.ads

/** A companion ad with its resources and tracking data. */
data class CompanionAd(
  val id: String?,
  val width: Int?,
  val height: Int?,
  val assetWidth: Int?,
  val assetHeight: Int?,
  val expandedWidth: Int?,
  val expandedHeight: Int?,
  val apiFramework: String?,
  val adSlotID: String?,
  val pxratio: String?,
  val altText: String?,
  val adParameters: String?,
  val staticResources: ArrayList<StaticResource>,
  val iFrameResources: ArrayList<IFrameResource>,
  val htmlResources: ArrayList<HtmlResource>,
  val trackingEvents: List<TrackingEvent>,
  val companionClickThrough: String?,
  val companionClickTracking: List<CompanionClickTracking>,
  val bestResource: BestCompanionResource?
)
