/*
 * Packs three coroutine lambda bodies into one Function2, each acting on a target object and a
 * boolean flag. Following the Kotlin suspend-lambda pattern, invoke calls create to build a fresh
 * copy bound to the given continuation, then runs invokeSuspend on that copy with Unit. Variant 0
 * applies the flag to a Context through CoroutineResults and then calls update, variant 1 may
 * cancel a Thunk's session before notifying it, and the remaining variant cancels a
 * DownloadRequest when the flag is false.
 */
package bridge;

import android.content.Context;

import app.core.SessionHolder;
import app.ui.support.DownloadRequest;
import continuations.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import lambdas.SuspendLambdaBase;
import navigation.Thunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambdaBase implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public boolean flag;
    public final Object target;

    public SuspendAction(Object target, boolean flag, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Used for the download variant; flag keeps its default false here and is filled in by create
     * from the Boolean passed to invoke.
     */
    public SuspendAction(DownloadRequest downloadRequest, Continuation2 continuation) {
        super(2, continuation);
        this.variant = 2;
        this.target = downloadRequest;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Any variant other than 0 or 1 takes the default branch, so its target must be a
        // DownloadRequest or the cast fails; variants 0 and 1 copy the stored flag, while the
        // default takes the flag from obj.
        switch (this.variant) {
            case 0:
                return new SuspendAction((Context) this.target, this.flag, continuation, 0);
            case 1:
                return new SuspendAction((Thunk) this.target, this.flag, continuation, 1);
            default:
                SuspendAction suspendAction = new SuspendAction((DownloadRequest) this.target, continuation);
                suspendAction.flag = ((Boolean) obj).booleanValue();
                return suspendAction;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((Boolean) obj).booleanValue();
                // Here obj is the Boolean itself: invoke(false, cont) yields a copy whose flag is
                // false, and invokeSuspend then cancels the request; with true nothing is
                // cancelled.
                return ((SuspendAction) create((Boolean) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                CoroutineResults.setEnabled((Context) this.target, this.flag);
                CoroutineResults.instance().update();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                Thunk thunk = (Thunk) this.target;
                boolean currentFlag = this.flag;
                // The session is cancelled only when the flag is false and the thunk is active but
                // not yet finished; a null session is skipped.
                if (!currentFlag && !thunk.finished && thunk.active) {
                    SessionHolder sessionHolder = thunk.session;
                    if (sessionHolder != null) {
                        sessionHolder.cancel();
                    }
                }
                // The thunk is notified with the flag in every case, whether or not a cancel
                // happened just above.
                thunk.notifyChanged(currentFlag);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                boolean flagValue = this.flag;
                DownloadRequest downloadRequest = (DownloadRequest) this.target;
                if (!flagValue) {
                    downloadRequest.cancel();
                }
                return Unit.INSTANCE;
        }
    }
}
