/*
 * Resumption frame for MetricsRepository.executeEach, with fields for a collection and its
 * iterator alongside the result and state. When resumed, invokeSuspend records the result and sets
 * the sign bit of state. It then re-enters executeEach with a null first argument and this frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ExecuteEachContinuation extends ContinuationImpl {
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteEachContinuation(MetricsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return owner.executeEach(null, this);
    }
}
