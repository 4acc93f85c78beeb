/*
 * Comparison node that joins a wrapped expression and a value source with an operator string,
 * stored unchanged.
 */
package app.firestore.pipeline;

public final class CompareExpr implements ColorOverridesAdapter {
    public final ValueWrapper expr;
    public final String operator;
    public final ValueSource value;

    public CompareExpr(ValueWrapper expr, String operator, ValueSource value) {
        this.expr = expr;
        this.operator = operator;
        this.value = value;
    }
}
