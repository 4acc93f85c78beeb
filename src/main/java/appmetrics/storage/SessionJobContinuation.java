/*
 * Resumption frame for the suspending D of SessionSharedObject, holding only the result and state.
 * When resumed, invokeSuspend stores the result, ORs Integer.MIN_VALUE into state and calls D with
 * this frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import expo.modules.appmetrics.storage.SessionSharedObject;

public final class SessionJobContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SessionSharedObject storage;

    public SessionJobContinuation(SessionSharedObject sessionSharedObject, Continuation continuation) {
        super(continuation);
        this.storage = sessionSharedObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of state changes here.
        this.state |= Integer.MIN_VALUE;
        return this.storage.D(this);
    }
}
