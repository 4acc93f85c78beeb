package appmetrics.storage;

import coroutines.SuspendContinuation;

public final class ExecuteWithContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final MetricsRepository owner;

    public ExecuteWithContinuation(MetricsRepository owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeps the lower bits, then re-enters executeWith with null as the
        // first argument and this object.
        this.state |= Integer.MIN_VALUE;
        return owner.executeWith(null, this);
    }
}
