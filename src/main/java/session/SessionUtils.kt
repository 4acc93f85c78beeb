/*
 * A Java-static helper taking a player wrapper and items with their start position.
 */
package session

object SessionUtils {
    @JvmStatic
    fun applyItems(playerWrapper: Any?, items: ItemsWithPosition) {}
}
