/*
 * Expression node holding a field operand as input, a ValueMapper, a key string and a value
 * operand; it only stores them.
 */
package app.firestore.pipeline;

public final class MapExpr implements ExpressionNode {
    public final FieldOperand input;
    public final app.mapping.ValueMapper mapper;
    public final String key;
    public final Operand value;

    public MapExpr(FieldOperand input, app.mapping.ValueMapper mapper, String key, Operand value) {
        this.input = input;
        this.mapper = mapper;
        this.key = key;
        this.value = value;
    }
}
