/*
 * Suspend lambda that, when run in a coroutine scope, starts five child coroutines all sharing the
 * same PagerState and returns without waiting for them. Four are FlowCollectorCoroutine instances
 * numbered 0 to 3, each paired with one callback, and the fifth is a CacheTaskLambda with kind 16
 * that also receives the props and their callback. Because they are launched in the given scope,
 * they run as its children and are cancelled along with it.
 */
package app.ui.props;

import expo.modules.ui.HorizontalPagerProps;

import app.cache.coroutines.CacheTaskLambda;

import androidx.compose.foundation.pager.PagerState;

import bridge.CoroutineResults;

import continuations.Continuation2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import lambdas.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerSyncCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Set only by create and read by invokeSuspend; an instance not built through create leaves
     * this null.
     */
    public Object coroutineScope;
    public final PagerState state;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final HorizontalPagerProps props;
    public final Function1 propsCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;

    public PagerSyncCoroutine(PagerState pagerState, Function1 function1, Function1 function12, HorizontalPagerProps horizontalPagerProps, Function1 function13, Function1 function14, Function1 function15, Continuation2 continuation) {
        super(2, continuation);
        this.state = pagerState;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.props = horizontalPagerProps;
        this.propsCallback = function13;
        this.thirdCallback = function14;
        this.fourthCallback = function15;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A fresh instance is built per run, so each invocation has its own continuation and scope
        // while sharing the captured state and callbacks.
        PagerSyncCoroutine pagerSyncCoroutine = new PagerSyncCoroutine(this.state, this.firstCallback, this.secondCallback, this.props, this.propsCallback, this.thirdCallback, this.fourthCallback, continuation);
        pagerSyncCoroutine.coroutineScope = obj;
        return pagerSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagerSyncCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any child is started, so nothing is launched after a
        // failure.
        CoroutineResults.throwOnFailure(obj);
        CoroutineScope actorScope = (CoroutineScope) this.coroutineScope;
        PagerState renderSource = this.state;
        // Launch order does not fix execution order: with the default start each child is only
        // scheduled, so none can be assumed to run before another.
        BuildersKt.launch(actorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(renderSource, this.firstCallback, null, 0));
        BuildersKt.launch(actorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(renderSource, this.secondCallback, null, 1));
        BuildersKt.launch(actorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheTaskLambda(renderSource, this.props, this.propsCallback, null, 16));
        BuildersKt.launch(actorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(renderSource, this.thirdCallback, null, 2));
        BuildersKt.launch(actorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(renderSource, this.fourthCallback, null, 3));
        return Unit.INSTANCE;
    }
}
