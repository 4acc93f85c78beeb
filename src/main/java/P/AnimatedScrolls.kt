package P

/** Animated scrolls of a lazy list (shrunk name). */
object AnimatedScrolls {
    /** Scrolls [scope] to the item at [index], teleporting past [teleportItems] items, at [density]: no list reaches it here. */
    @JvmStatic
    suspend fun a(scope: N.ListScrollScope, index: Int, teleportItems: Int, density: Any?) {}
}
