package app.ads

/** Where an ad's renderables go: the [auction] they belong to, a log [tag], and the ones loaded so far ([pending]). */
class RenderableSlot(val auction: AuctionEvent, val tag: String) {
    val pending: MutableList<AdRenderable> = ArrayList()
}
