package indexproto;

/** One field of a stored index: its path, and its order or (mode CONTAINS) array config. */
public final class IndexField {
    public enum Mode { ORDER, ARRAY_CONFIG, CONTAINS }

    private final String fieldPath;
    private final Mode mode;
    private final IndexOrder order;

    public IndexField(String fieldPath, Mode mode, IndexOrder order) {
        this.fieldPath = fieldPath;
        this.mode = mode;
        this.order = order;
    }

    public String getFieldPath() { return fieldPath; }
    public Mode getMode() { return mode; }
    public IndexOrder getOrder() { return order; }
}
