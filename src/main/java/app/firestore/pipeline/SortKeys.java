/*
 * Listener event that carries a MetricType and a list of keys, stored without copying.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class SortKeys implements ListenerEvent {
    public final MetricType type;
    public final ArrayList keys;

    public SortKeys(MetricType type, ArrayList keys) {
        this.type = type;
        this.keys = keys;
    }
}
