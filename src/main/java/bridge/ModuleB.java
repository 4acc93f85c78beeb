/*
 * Declares an empty final subclass of ModuleRoot with no members.
 */
package bridge;

public final class ModuleB extends ModuleRoot {
}
