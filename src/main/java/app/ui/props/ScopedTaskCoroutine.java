/*
 * Runs a DownloadRequest's perform step as a two-argument suspend lambda. invoke first builds a
 * fresh copy through create, carrying over the request and label. It then runs invokeSuspend on
 * that copy, with Unit as the resume value. The body has no suspension points: it checks the
 * incoming result, calls perform once and completes with Unit.
 */
package app.ui.props;

import kotlinx.coroutines.CoroutineScope;
import continuations.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import app.ui.support.DownloadRequest;

import bridge.CoroutineResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedTaskCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Label 0 and any other value run the
     * same steps.
     */
    public final int label;
    public final DownloadRequest scopeTask;

    public ScopedTaskCoroutine(DownloadRequest downloadRequest, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.scopeTask = downloadRequest;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.label) {
            case 0:
                return new ScopedTaskCoroutine(this.scopeTask, continuation2, 0);
            default:
                return new ScopedTaskCoroutine(this.scopeTask, continuation2, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                return ((ScopedTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScopedTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // perform is reached only if throwOnFailure returns normally for the resume value.
                CoroutineResults.throwOnFailure(obj);
                this.scopeTask.perform();
                return Unit.INSTANCE;
            default:
                CoroutineResults.throwOnFailure(obj);
                this.scopeTask.perform();
                return Unit.INSTANCE;
        }
    }
}
