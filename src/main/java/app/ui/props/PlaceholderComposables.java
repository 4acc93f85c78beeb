/*
 * Creates four shared ComposableLambda instances once, when the class is first used. Each wraps a
 * ComposableBlocks field under the group key in the field's name, with tracking turned off.
 */
package app.ui.props;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Fields are named after the group key of the composable lambda they hold.
public abstract class PlaceholderComposables {
    public static final ComposableLambda lambda778385937;
    public static final ComposableLambda lambdaNeg1073824393;
    public static final ComposableLambda lambda289642877;
    public static final ComposableLambda lambda1542534682;

    static {
        // Keys keep their sign: block778385937 is wrapped under 778385937 and blockNeg1073824393
        // under -1073824393.
        ComposableBlocks composableBlocks = ComposableBlocks.block778385937;
        lambda778385937 = ComposableLambdaKt.composableLambdaInstance(778385937, false, composableBlocks);
        ComposableBlocks composableBlocks2 = ComposableBlocks.blockNeg1073824393;
        lambdaNeg1073824393 = ComposableLambdaKt.composableLambdaInstance(-1073824393, false, composableBlocks2);
        ComposableBlocks composableBlocks3 = ComposableBlocks.block289642877;
        lambda289642877 = ComposableLambdaKt.composableLambdaInstance(289642877, false, composableBlocks3);
        ComposableBlocks composableBlocks4 = ComposableBlocks.block1542534682;
        lambda1542534682 = ComposableLambdaKt.composableLambdaInstance(1542534682, false, composableBlocks4);
    }
}
