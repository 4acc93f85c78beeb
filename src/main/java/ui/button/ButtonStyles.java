package ui.button;

import app.dispatch4.ContentLambda;

public abstract class ButtonStyles {
    public static final ContentLambda primaryStyle;
    public static final ContentLambda secondaryStyle;

    static {
        ButtonComposable buttonComposable = ButtonComposable.previewNoop;
        // Each style wraps one shared no-op composable with the false flag. The two differ only in
        // instance and number.
        primaryStyle = new ContentLambda(buttonComposable, false, 2023503970);
        ButtonComposable buttonComposable2 = ButtonComposable.previewNoopAlt;
        secondaryStyle = new ContentLambda(buttonComposable2, false, 84818774);
    }
}
