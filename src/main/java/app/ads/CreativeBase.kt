package app.ads

/** The fields every VAST creative has, such as a [CompanionCreative]. */
abstract class CreativeBase {
    abstract val id: String?
    abstract val adId: String?
    abstract val sequence: Int?
    abstract val universalAdIds: List<UniversalAdIdBridge>
    abstract val creativeExtensions: List<CreativeExtensionBridge>?
}
