/*
 * Resumption frame for MetricsRepository.executeKeyed, with a String key field kept alongside the
 * result and state. When resumed, invokeSuspend stores the result, sets the sign bit of state and
 * calls executeKeyed with this frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteKeyedContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteKeyedContinuation(MetricsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE leaves the lower state bits as they were.
        this.state |= Integer.MIN_VALUE;
        return owner.executeKeyed(this);
    }
}
