package lambdas;

import continuations.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda), under the shrunk
 * build's name. It extends ContinuationImpl, as SuspendLambda does, without SuspendLambda's
 * Function type (the subclasses implement raw Function2): subclasses make their copies through
 * create(Object, Continuation2), which the coroutine machinery reaches through the base create.
 */
public abstract class SuspendLambdaBase extends ContinuationImpl implements Continuation2 {
    /** The lambda's parameter count, the continuation included. */
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, Continuation2.of((Continuation<Object>) completion));
    }
}
