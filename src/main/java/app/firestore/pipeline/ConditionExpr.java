/*
 * Expression node made of a first operand, a field operand in the operator slot, and a list of
 * remaining operands.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class ConditionExpr implements ExpressionNode {
    public final Operand first;
    public final FieldOperand operator;
    public final ArrayList rest;

    public ConditionExpr(Operand first, FieldOperand operator, ArrayList rest) {
        this.first = first;
        this.operator = operator;
        this.rest = rest;
    }
}
