/*
 * Expression node holding a first operand and a list of other operands, stored as passed.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class UnionExpr implements ExpressionNode {
    public final Operand first;
    public final ArrayList others;

    public UnionExpr(Operand first, ArrayList others) {
        this.first = first;
        this.others = others;
    }
}
