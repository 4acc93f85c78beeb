/*
 * Exposes one shared ComposableLambda that wraps Listenable.block304213221 under group key
 * 304213221, created untracked when the class initializes.
 */
package app.ui.props;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonComposables {
    public static final ComposableLambda lambda304213221 = ComposableLambdaKt.composableLambdaInstance(304213221, false, Listenable.block304213221);
}
