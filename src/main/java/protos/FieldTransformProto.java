package protos;

/** One field's transform in a write: the field path and the transform's kind and operand. */
public final class FieldTransformProto {
    private final String fieldPath;
    private final int kind;
    private final Object operand;

    public FieldTransformProto(String fieldPath, int kind, Object operand) {
        this.fieldPath = fieldPath;
        this.kind = kind;
        this.operand = operand;
    }

    public String getFieldPath() { return fieldPath; }
    public int getKind() { return kind; }
    public Object getOperand() { return operand; }
}
