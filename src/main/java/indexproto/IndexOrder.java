package indexproto;

/** A stored index field's order. */
public enum IndexOrder { ORDER_UNSPECIFIED, ASCENDING, DESCENDING }
