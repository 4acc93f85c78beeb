/*
 * Listener event that carries a MetricType and a list of items, stored without copying.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class OrderingList implements ListenerEvent {
    public final MetricType type;
    public final ArrayList items;

    public OrderingList(MetricType type, ArrayList items) {
        this.type = type;
        this.items = items;
    }
}
