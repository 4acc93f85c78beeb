package app.ads

/**
 * Holds bid extension fields, each defaulted: empty strings or lists, zero, a fixed base URL, a
 * default InfoIcon and RenderEngine.UNKNOWN.
 */
data class ExtensionModel(
    val impressionid: String = "",
    val crtype: String = "",
    val adId: String = "",
    val cgn: String = "",
    val template: String = "",
    val videoUrl: String = "",
    val imptrackers: List<String?> = emptyList(),
    val params: String = "",
    val clkp: Int = 0,
    val baseUrl: String = "https://live.chartboost.com",
    val infoIcon: InfoIcon = InfoIcon(),
    val renderEngine: RenderEngine = RenderEngine.UNKNOWN,
    val scripts: List<String?> = emptyList()
)
