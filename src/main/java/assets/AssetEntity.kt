package assets

/** An update's asset as stored: its key. */
class AssetEntity(val key: String?)
