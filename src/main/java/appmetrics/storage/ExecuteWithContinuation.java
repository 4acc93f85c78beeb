/*
 * Resumption frame for MetricsRepository.executeWith. When resumed, invokeSuspend saves the result
 * and sets the sign bit of state. It then calls executeWith again, passing null as the first
 * argument and this frame as the second.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteWithContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteWithContinuation(MetricsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.executeWith(null, this);
    }
}
