/*
 * Holds one shared ComposableLambda. It is built when the class is first used, from
 * ComposableBlocks.blockNeg45248658 under group key -45248658, with tracking off.
 */
package app.ui.props;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BorderComposables {
    public static final ComposableLambda lambdaNeg45248658;

    static {
        ComposableBlocks composableBlocks = ComposableBlocks.blockNeg45248658;
        lambdaNeg45248658 = ComposableLambdaKt.composableLambdaInstance(-45248658, false, composableBlocks);
    }
}
