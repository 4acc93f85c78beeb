package app.ui.props;

import app.dispatch4.ContentLambda;

public abstract class BorderComposables {
    public static final ContentLambda lambdaNeg45248658;

    static {
        ComposableBlocks composableBlocks = ComposableBlocks.blockNeg45248658;
        // Key -45248658 matches the field name, with Neg marking the sign.
        lambdaNeg45248658 = new ContentLambda(composableBlocks, false, -45248658);
    }
}
