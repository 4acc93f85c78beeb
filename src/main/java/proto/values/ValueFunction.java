package proto.values;

import kotlin.jvm.functions.Function1;

/** Makes a unary function of kind [kind] (app.expr.ValueFunction's operation) over the expression it is given. */
public final class ValueFunction implements Function1<Object, Object> {
    public final int kind;

    public ValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object expression) {
        return new app.expr.ValueFunction((Function1<Object, Object>) expression, kind);
    }
}
