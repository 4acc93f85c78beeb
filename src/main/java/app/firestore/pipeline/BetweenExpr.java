/*
 * Expression node holding a value, a field operand in the operator slot, and lower and upper bound
 * operands; construction only stores the four.
 */
package app.firestore.pipeline;

public final class BetweenExpr implements ExpressionNode {
    public final Operand value;
    public final FieldOperand operator;
    public final Operand lower;
    public final Operand upper;

    public BetweenExpr(Operand value, FieldOperand operator, Operand lower, Operand upper) {
        this.value = value;
        this.operator = operator;
        this.lower = lower;
        this.upper = upper;
    }
}
