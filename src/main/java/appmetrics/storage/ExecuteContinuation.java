/*
 * Resumption frame for the suspending MetricsRepository.execute. When resumed, invokeSuspend
 * stores the incoming result and flags the state. It then calls execute again with this same
 * frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteContinuation(MetricsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits of state intact.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
