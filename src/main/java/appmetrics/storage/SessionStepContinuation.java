/*
 * Resumption frame for the suspending G of SessionSharedObject, holding only the result and state.
 * When resumed, invokeSuspend stores the result, sets the sign bit of state and re-enters G with
 * this frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import expo.modules.appmetrics.storage.SessionSharedObject;

public final class SessionStepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SessionSharedObject storage;

    public SessionStepContinuation(SessionSharedObject sessionSharedObject, Continuation continuation) {
        super(continuation);
        this.storage = sessionSharedObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing keeps the lower state bits and sets the top one.
        this.state |= Integer.MIN_VALUE;
        return this.storage.G(this);
    }
}
