/*
 * Supplies the composable content of a HostView in two nested layers, chosen by index. An instance
 * with a non-zero index calls MaybeMatchContentsLayout. It hands that call a remembered index-0
 * instance built from the same hostView and scope, and that inner instance calls Children. Both
 * layers return Unit and skip their work when the composer reports nothing to redo.
 */
package app.ui.props;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.ComposableScope;

import expo.modules.ui.HostView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostViewContentLambda implements Function2 {
    public final int index;
    public final HostView hostView;
    public final ComposableScope scope;

    public HostViewContentLambda(HostView hostView, ComposableScope composableScope, int i) {
        this.index = i;
        this.hostView = hostView;
        this.scope = composableScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (Composer) composer).getSkipping()) {
                    // Index 0 is the inner layer: it renders the host's children within the
                    // captured scope.
                    this.hostView.Children(this.scope, composer, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl2;
                // Uses the same skip test as case 0.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl2 = (Composer) composer2).getSkipping()) {
                    // rememberComposableLambda keeps one ComposableLambda for this call site
                    // across recompositions, under key 1584761494, and wraps a new index-0
                    // instance around the same hostView and scope.
                    this.hostView.MaybeMatchContentsLayout((Function2) ComposableLambdaKt.rememberComposableLambda(1584761494, true, new HostViewContentLambda(this.hostView, this.scope, 0), composer2, 54), composer2, 6);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
