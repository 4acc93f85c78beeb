/*
 * Pipeline stage named "distinct" that keeps the given list of expressions as passed.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class DistinctStage extends ReferenceFactory {
    public final ArrayList expressions;

    public DistinctStage(ArrayList expressions) {
        super("distinct");
        this.expressions = expressions;
    }
}
