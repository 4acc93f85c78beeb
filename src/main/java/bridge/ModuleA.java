/*
 * Declares an empty final subclass of ModuleRoot with no members.
 */
package bridge;

public final class ModuleA extends ModuleRoot {
}
