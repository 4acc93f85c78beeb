package app.network

/** A load's request. */
class LoadRequest(@JvmField val uri: android.net.Uri)

/** What is known of a load. */
class LoadInfo(@JvmField val details: Any?)
