/*
 * Wraps the two shared ButtonComposable instances, kinds 0 and 1, in ComposableLambda objects
 * once, when the class is loaded. Each lambda gets its own fixed integer key and passes false as
 * the tracking argument.
 */
package ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ButtonComposable buttonComposable = ButtonComposable.previewNoop;
        // The two keys differ, so each wrapper has its own key.
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(2023503970, false, buttonComposable);
        ButtonComposable buttonComposable2 = ButtonComposable.previewNoopAlt;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(84818774, false, buttonComposable2);
    }
}
