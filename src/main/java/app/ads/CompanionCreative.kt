/*
 * Immutable creative variant that adds companion ad state to the shared CreativeBase fields.
 */
package app.ads

data class CompanionCreative(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val universalAdIds: List<UniversalAdIdBridge>,
    val companionAds: SessionStateHolder,
    override val creativeExtensions: List<CreativeExtensionBridge>?
) : CreativeBase()
