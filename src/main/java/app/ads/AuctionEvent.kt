package app.ads

/** Something that belongs to one auction of the ad server. */
interface AuctionEvent {
    val auctionId: String
}
