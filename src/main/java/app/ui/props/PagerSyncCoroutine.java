package app.ui.props;

import expo.modules.ui.HorizontalPagerProps;

import app.cache.coroutines.CacheTaskLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds five callbacks. Each invocation hands five tasks to the received scope.
 */
public final class PagerSyncCoroutine extends ek.j_2 implements Function2 {
    public Object coroutineScope;
    public final Q.c_2 state;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final HorizontalPagerProps props;
    public final Function1 propsCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;

    public PagerSyncCoroutine(Q.c_2 pagerState, Function1 function1, Function1 function12, HorizontalPagerProps horizontalPagerProps, Function1 function13, Function1 function14, Function1 function15, ck.a_2 continuation) {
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
    public final ck.a_2 create(Object obj, ck.a_2 continuation) {
        // A fresh instance per call keeps the scope field separate between runs. The callbacks are
        // shared, not copied.
        PagerSyncCoroutine pagerSyncCoroutine = new PagerSyncCoroutine(this.state, this.firstCallback, this.secondCallback, this.props, this.propsCallback, this.thirdCallback, this.fourthCallback, continuation);
        pagerSyncCoroutine.coroutineScope = obj;
        return pagerSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts fail with ClassCastException if the arguments are not a scope and a continuation.
        return ((PagerSyncCoroutine) create((Gl.E_2) obj, (ck.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 coroutineSingletons = dk.a_2.COROUTINE_SUSPENDED;
        Ri.A_2.M(obj);
        Gl.E_2 actorScope = (Gl.E_2) this.coroutineScope;
        Q.c_2 renderSource = this.state;
        // Every task reads the same pager state. The trailing index 0–3 picks the collector
        // variant, and the returned Unit means this body itself has nothing to await.
        Gl.H_2.D(actorScope, null, null, new FlowCollectorCoroutine(renderSource, this.firstCallback, null, 0), 3);
        Gl.H_2.D(actorScope, null, null, new FlowCollectorCoroutine(renderSource, this.secondCallback, null, 1), 3);
        Gl.H_2.D(actorScope, null, null, new CacheTaskLambda(renderSource, this.props, this.propsCallback, null, 16), 3);
        Gl.H_2.D(actorScope, null, null, new FlowCollectorCoroutine(renderSource, this.thirdCallback, null, 2), 3);
        Gl.H_2.D(actorScope, null, null, new FlowCollectorCoroutine(renderSource, this.fourthCallback, null, 3), 3);
        return Unit.a;
    }
}
