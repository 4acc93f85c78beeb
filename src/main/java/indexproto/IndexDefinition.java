package indexproto;

import java.util.List;

/** A stored index: its fields, each ordered or an array config. */
public final class IndexDefinition {
    private final List<IndexField> fields;

    public IndexDefinition(List<IndexField> fields) { this.fields = fields; }
    public List<IndexField> getFieldsList() { return fields; }
}
