package app.ui.props;

import app.dispatch4.ContentLambda;

/**
 * Holds one shared ContentLambda, keyed 1431986096 like its field name.
 */
public abstract class ElevationComposables {
    public static final ContentLambda lambda1431986096;

    static {
        ComposableBlocks composableBlocks = ComposableBlocks.block1431986096;
        lambda1431986096 = new ContentLambda(composableBlocks, false, 1431986096);
    }
}
