/*
 * Resumption frame for the suspending q of SessionSharedObject, with a sessions list carried
 * between suspensions. When resumed, invokeSuspend keeps the result, sets the sign bit of state
 * and calls q with a null first argument and this frame.
 */
package appmetrics.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import expo.modules.appmetrics.storage.SessionSharedObject;

import java.util.List;

public final class SessionListContinuation extends ContinuationImpl {
    public List sessions;
    public Object result;
    public int state;
    public final SessionSharedObject storage;

    public SessionListContinuation(SessionSharedObject sessionSharedObject, Continuation continuation) {
        super(continuation);
        this.storage = sessionSharedObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower state bits survive the OR; only the sign bit is forced on.
        this.state |= Integer.MIN_VALUE;
        return this.storage.q(null, this);
    }
}
