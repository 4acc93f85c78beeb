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
    /** The auction's TTL: seconds the bid stays good after the auction (0: none given). */
    val exp: Int,
)
