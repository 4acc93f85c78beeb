/*
 * Wraps an Action0 as a coroutine lambda that runs it once per invocation. invoke builds a fresh
 * copy through create, bound to the given continuation and keeping the same action, then calls
 * invokeSuspend on that copy with Unit; the first argument is only cast to CoroutineScope. Both
 * variants do the same work: pass the resume value to CoroutineResults.throwOnFailure, invoke the
 * action and return Unit.
 */
package runtime;

import kotlinx.coroutines.CoroutineScope;
import app.dispatch5.Action0;
import bridge.CoroutineResults;
import continuations.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendInvoker extends SuspendLambdaBase implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Action0 action;

    public SuspendInvoker(Action0 action, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                return new SuspendInvoker(this.action, continuation, 0);
            default:
                // Any variant other than 0 becomes 1 in the copy, which runs the same body.
                return new SuspendInvoker(this.action, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((SuspendInvoker) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendInvoker) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                // The action runs only after throwOnFailure returns, so if that call throws the
                // action is never invoked.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
