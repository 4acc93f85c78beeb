package app.ui.props;

import app.dispatch4.ContentLambda;

// Fields are named after the group key of the composable lambda they hold.
public abstract class PlaceholderComposables {
    /**
     * All four fields are final and must each be assigned exactly once in the static block.
     */
    public static final ContentLambda lambda778385937;
    public static final ContentLambda lambdaNeg1073824393;
    public static final ContentLambda lambda289642877;
    public static final ContentLambda lambda1542534682;

    static {
        // Each ContentLambda gets its block, false, and the key in its field name. A Neg prefix
        // marks a negative key, for example -1073824393.
        ComposableBlocks composableBlocks = ComposableBlocks.block778385937;
        lambda778385937 = new ContentLambda(composableBlocks, false, 778385937);
        ComposableBlocks composableBlocks2 = ComposableBlocks.blockNeg1073824393;
        lambdaNeg1073824393 = new ContentLambda(composableBlocks2, false, -1073824393);
        ComposableBlocks composableBlocks3 = ComposableBlocks.block289642877;
        lambda289642877 = new ContentLambda(composableBlocks3, false, 289642877);
        ComposableBlocks composableBlocks4 = ComposableBlocks.block1542534682;
        lambda1542534682 = new ContentLambda(composableBlocks4, false, 1542534682);
    }
}
