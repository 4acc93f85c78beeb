package app.legacy

/** A legacy controller's request about a queue item, by its media id. */
class MediaItemRequest(@JvmField val mediaId: String?)
