package proto.values;

/** One of the shared indexed values (0 to 6); nothing reads them yet. */
public final class IndexedValue {
    public final int index;

    public IndexedValue(int index) {
        this.index = index;
    }
}
