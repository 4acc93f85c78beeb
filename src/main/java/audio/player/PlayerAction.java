/*
 * Coroutine body that runs one action on a BaseAudioPlayer, chosen by kind: 0 calls Q, 1 calls T
 * with null, and any other kind calls T with null only while p is set. invoke builds a fresh copy
 * through create and runs invokeSuspend on it at once. No branch suspends, so each run ends by
 * returning Unit.
 */
package audio.player;

import bridge.CoroutineResults;

import continuations.Continuation2;

import expo.modules.audio.BaseAudioPlayer;


import lambdas.SuspendLambdaBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerAction extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; every value other than 0 and 1
     * behaves as kind 2.
     */
    public final int kind;
    public final BaseAudioPlayer player;

    public PlayerAction(BaseAudioPlayer baseAudioPlayer, Continuation2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.player = baseAudioPlayer;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        BaseAudioPlayer baseAudioPlayer = this.player;
        switch(this.kind) {
            case 0: {
                return new PlayerAction(baseAudioPlayer, continuation, 0);
            }
            case 1: {
                return new PlayerAction(baseAudioPlayer, continuation, 1);
            }
            default: {
                return new PlayerAction(baseAudioPlayer, continuation, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The casts make kind 0 expect a CoroutineScope and the default kind a Unit; any other
        // argument type throws ClassCastException.
        return switch(this.kind) {
            case 0 ->
                ((PlayerAction)this.create(((CoroutineScope)value), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
            case 1 ->
                ((PlayerAction)this.create(value, ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
            default ->
                ((PlayerAction)this.create(((Unit)value), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int action = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseAudioPlayer baseAudioPlayer = this.player;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(action) {
            case 0: {
                // Rethrows a failure carried in the resumed result before the player is touched.
                CoroutineResults.throwOnFailure(value);
                baseAudioPlayer.Q();
                return unit;
            }
            case 1: {
                CoroutineResults.throwOnFailure(value);
                baseAudioPlayer.T(null);
                return unit;
            }
            default: {
                CoroutineResults.throwOnFailure(value);
                if(baseAudioPlayer.p) {
                    baseAudioPlayer.T(null);
                }
                return unit;
            }
        }
    }
}
