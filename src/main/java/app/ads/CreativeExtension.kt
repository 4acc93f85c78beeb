/*
 * Holds a creative extension's type and its universal ad ID, and either may be null.
 */
package app.ads

data class CreativeExtension(
    val type: String?,
    val universalAdId: Node2?,
)
