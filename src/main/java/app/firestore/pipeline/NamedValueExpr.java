/*
 * Expression node holding a value of any type together with a name and a MediaSource, all stored
 * as passed.
 */
package app.firestore.pipeline;

public final class NamedValueExpr implements ExpressionNode {
    public final Object value;
    public final String name;
    public final MediaSource source;

    public NamedValueExpr(Object value, String name, MediaSource source) {
        this.value = value;
        this.name = name;
        this.source = source;
    }
}
