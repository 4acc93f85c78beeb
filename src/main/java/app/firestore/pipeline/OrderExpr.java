/*
 * Expression node holding a value, a direction string and an operand, and no direction value is
 * checked here.
 */
package app.firestore.pipeline;

public final class OrderExpr implements ExpressionNode {
    public final Object value;
    public final String direction;
    public final Operand expr;

    public OrderExpr(Object value, String direction, Operand expr) {
        this.value = value;
        this.direction = direction;
        this.expr = expr;
    }
}
