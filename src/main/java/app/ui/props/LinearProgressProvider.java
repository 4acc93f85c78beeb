/*
 * Returns the props' current progress as a Float on every call, reading it anew so later prop
 * changes are seen; both kinds behave the same.
 */
package app.ui.props;

import expo.modules.ui.LinearProgressIndicatorProps;

import kotlin.jvm.functions.Function0;

public final class LinearProgressProvider implements Function0 {
    public final int kind;
    public final LinearProgressIndicatorProps props;

    public LinearProgressProvider(LinearProgressIndicatorProps linearProgressIndicatorProps, int i) {
        this.kind = i;
        this.props = linearProgressIndicatorProps;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Float progress = this.props.getProgress();
                // Unboxing throws NullPointerException when progress is null, so this must only be
                // invoked while progress is set.
                return Float.valueOf(progress.floatValue());
            default:
                Float progress2 = this.props.getProgress();
                return Float.valueOf(progress2.floatValue());
        }
    }
}
