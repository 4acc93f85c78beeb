/*
 * Expression node holding an operand, the operand to find and a replacement string, all stored as
 * passed.
 */
package app.firestore.pipeline;

public final class ReplaceExpr implements ExpressionNode {
    public final Operand expr;
    public final Operand find;
    public final String replacement;

    public ReplaceExpr(Operand expr, Operand find, String replacement) {
        this.expr = expr;
        this.find = find;
        this.replacement = replacement;
    }
}
