/*
 * Declares an empty abstract class, extended by ScopeModule, with no members.
 */
package bridge;

public abstract class ModuleBase {
}
