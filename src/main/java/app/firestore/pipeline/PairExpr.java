/*
 * Expression node holding exactly two operands, first and second, as passed.
 */
package app.firestore.pipeline;

public final class PairExpr implements ExpressionNode {
    public final Operand first;
    public final Operand second;

    public PairExpr(Operand first, Operand second) {
        this.first = first;
        this.second = second;
    }
}
