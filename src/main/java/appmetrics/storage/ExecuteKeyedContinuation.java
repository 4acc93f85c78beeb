package appmetrics.storage;

import coroutines.SuspendContinuation;

public final class ExecuteKeyedContinuation extends SuspendContinuation {
    public String key;
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteKeyedContinuation(MetricsRepository owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower bits of state unchanged, so state turns negative.
        // executeKeyed then receives this same object.
        this.state |= Integer.MIN_VALUE;
        return owner.executeKeyed(this);
    }
}
