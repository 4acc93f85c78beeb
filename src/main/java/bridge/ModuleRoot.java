/*
 * Declares an empty abstract class, extended by ModuleA and ModuleB, with no members.
 */
package bridge;

public abstract class ModuleRoot {
}
