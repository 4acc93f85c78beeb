/*
 * Adapter that pairs a base value source with a list of items, both stored unchanged and not
 * copied.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class ProjectionList implements ColorOverridesAdapter {
    public final ValueSource base;
    public final ArrayList items;

    public ProjectionList(ValueSource base, ArrayList items) {
        this.base = base;
        this.items = items;
    }
}
