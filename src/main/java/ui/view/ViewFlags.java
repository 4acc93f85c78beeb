/*
 * Mutable holder of three boolean flags, each false until it is set.
 */
package ui.view;

public final class ViewFlags {
    public boolean enabled;
    public boolean ready;
    public boolean visible;
}
