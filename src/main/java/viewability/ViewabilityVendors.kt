package viewability

import app.ads.AdVerification

/** The vendors of [verifications], in order, then any [extra] ones, each once. */
fun collectViewabilityVendors(verifications: List<AdVerification>, extra: Collection<String>?): LinkedHashSet<String> {
    val vendors = LinkedHashSet<String>()
    verifications.mapNotNullTo(vendors) { it.vendor }
    extra?.let { vendors.addAll(it) }
    return vendors
}
