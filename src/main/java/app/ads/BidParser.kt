/*
 * Builds a BidModel by walking seatbid[0].bid[0] of the reply and copying the fields of that bid
 * and of its "ext" object.
 */
package app.ads

import org.json.JSONObject

/** Reads the first bid of an ad server's OpenRTB reply; null when it has none. */
object BidParser {
    fun parse(reply: JSONObject): BidModel? {
        // A missing or non-object step anywhere in this chain, such as an empty "seatbid" array,
        // gives null.
        val bid = reply.optJSONArray("seatbid")?.optJSONObject(0)?.optJSONArray("bid")?.optJSONObject(0) ?: return null
        // Without "ext", an empty object is read instead, so every extension field takes its
        // default.
        val ext = bid.optJSONObject("ext") ?: JSONObject()
        // Only baseUrl falls back to ExtensionModel's default; other absent strings become "",
        // ints 0, and imptrackers an empty list.
        val defaults = ExtensionModel()
        return BidModel(
            bid.optString("id"),
            bid.optString("impid"),
            bid.optDouble("price", 0.0),
            bid.optString("burl"),
            bid.optString("crid"),
            bid.optString("adm"),
            bid.optInt("mtype"),
            ExtensionModel(
                impressionid = ext.optString("impressionid"),
                crtype = ext.optString("crtype"),
                adId = ext.optString("adId"),
                cgn = ext.optString("cgn"),
                template = ext.optString("template"),
                videoUrl = ext.optString("videoUrl"),
                imptrackers = ext.optJSONArray("imptrackers")?.let { a -> (0 until a.length()).map { a.optString(it) } } ?: emptyList(),
                params = ext.optString("params"),
                clkp = ext.optInt("clkp"),
                baseUrl = ext.optString("baseUrl", defaults.baseUrl),
            ),
            bid.optInt("exp"),
        )
    }
}
