/*
 * Declares an empty final subclass of ModuleBase that adds no members.
 */
package bridge;

public final class ScopeModule extends ModuleBase {
}
