/*
 * Holds one shared ComposableLambda. It is built when the class is first used, from
 * ComposableBlocks.block1431986096 under group key 1431986096, with tracking off.
 */
package app.ui.props;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ElevationComposables {
    public static final ComposableLambda lambda1431986096;

    static {
        ComposableBlocks composableBlocks = ComposableBlocks.block1431986096;
        lambda1431986096 = ComposableLambdaKt.composableLambdaInstance(1431986096, false, composableBlocks);
    }
}
