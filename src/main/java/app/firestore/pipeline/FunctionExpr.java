/*
 * Expression node holding a function operand and its argument list, both stored as passed.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class FunctionExpr implements ExpressionNode {
    public final Operand function;
    public final ArrayList args;

    public FunctionExpr(Operand function, ArrayList args) {
        this.function = function;
        this.args = args;
    }
}
