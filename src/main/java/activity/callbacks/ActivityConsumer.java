/*
 * Accepts an ActivityAction; when it runs, and on which activity, is up to the implementer.
 */
package activity.callbacks;

public interface ActivityConsumer {
    void accept(ActivityAction action);
}
