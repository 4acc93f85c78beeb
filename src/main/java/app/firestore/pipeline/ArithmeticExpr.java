/*
 * Expression node that pairs a field operand on the left with any operand on the right under an
 * operator string, and only stores them.
 */
package app.firestore.pipeline;

public final class ArithmeticExpr implements ExpressionNode {
    public final FieldOperand left;
    public final Operand right;
    public final String operator;

    public ArithmeticExpr(FieldOperand left, Operand right, String operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }
}
