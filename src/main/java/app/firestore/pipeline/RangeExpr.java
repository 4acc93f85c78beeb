/*
 * Expression node holding start and end operands plus a list of values, stored as given without
 * any checks.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class RangeExpr implements ExpressionNode {
    public final Operand start;
    public final Operand end;
    public final ArrayList values;

    public RangeExpr(Operand start, Operand end, ArrayList values) {
        this.start = start;
        this.end = end;
        this.values = values;
    }
}
