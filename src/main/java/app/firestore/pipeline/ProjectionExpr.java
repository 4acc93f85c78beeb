/*
 * Adapter that pairs a base value source with a list of fields, both stored as passed.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class ProjectionExpr implements ColorOverridesAdapter {
    public final ValueSource base;
    public final ArrayList fields;

    public ProjectionExpr(ValueSource base, ArrayList fields) {
        this.base = base;
        this.fields = fields;
    }
}
