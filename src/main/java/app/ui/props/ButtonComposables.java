package app.ui.props;

import app.dispatch4.ContentLambda;

public abstract class ButtonComposables {
    /**
     * Key 304213221 matches both the field and block names, and the instance is built when the
     * class loads.
     */
    public static final ContentLambda lambda304213221 = new ContentLambda(Listenable.block304213221, false, 304213221);
}
