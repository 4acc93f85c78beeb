package app.ads

/**
 * One bid with every field required; no defaults apply.
 */
data class BidModel(
    val id: String,
    val impid: String,
    val price: Double,
    val burl: String,
    val crid: String,
    val adm: String,
    val mtype: Int,
    val ext: ExtensionModel,
)
