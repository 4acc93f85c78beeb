package appmetrics.storage;

import coroutines.SuspendContinuation;

import expo.modules.appmetrics.storage.SessionSharedObject;

public final class SessionStepContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final SessionSharedObject storage;

    public SessionStepContinuation(SessionSharedObject sessionSharedObject, SuspendContinuation continuation) {
        super(continuation);
        this.storage = sessionSharedObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed into state with the lower bits untouched, then G is called again
        // with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.storage.G(this);
    }
}
