/*
 * Pipeline stage named "findNearest" that stores a field, a vector, a distance measure name, a
 * limit and an options object.
 */
package app.firestore.pipeline;

public final class FindNearestStage extends ReferenceFactory {
    public final Object field;
    public final Object vector;
    public final String distanceMeasure;
    /**
     * Typed as Object, so any limit value is accepted here without a check.
     */
    public final Object limit;
    public final com.bumptech.glide.d_2 options;

    public FindNearestStage(Object field, Object vector, String distanceMeasure, Object limit, com.bumptech.glide.d_2 options) {
        super("findNearest");
        this.field = field;
        this.vector = vector;
        this.distanceMeasure = distanceMeasure;
        this.limit = limit;
        this.options = options;
    }
}
