/*
 * Pipeline stage named "aggregate" that holds an accumulator list and a group list.
 */
package app.firestore.pipeline;

import java.util.ArrayList;
import java.util.List;

public final class AggregateStage extends ReferenceFactory {
    public final ArrayList accumulators;
    public final List groups;

    public AggregateStage(ArrayList accumulators, ArrayList groups) {
        super("aggregate");
        this.accumulators = accumulators;
        // The groups list is stored without copying, so later changes to the caller's list show up
        // here.
        this.groups = groups;
    }
}
