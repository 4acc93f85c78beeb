/*
 * Pipeline stage named "limit" that holds a limit value of any type.
 */
package app.firestore.pipeline;

public final class LimitStage extends ReferenceFactory {
    public final Object limit;

    public LimitStage(Object limit) {
        super("limit");
        this.limit = limit;
    }
}
