/*
 * Composable body taking a Composer and a flags value, with two shared instances that ButtonStyles
 * wraps into composable lambdas. Both kinds behave the same. When the low two bits of flags equal
 * 2 and the composer is currently skipping, the body skips to the end of its group. Otherwise it
 * emits nothing. Either way it returns Unit.
 */
package ui.button;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    /**
     * Shared kind-0 and kind-1 instances, reused rather than built per call.
     */
    public static final ButtonComposable previewNoop = new ButtonComposable(0);
    public static final ButtonComposable previewNoopAlt = new ButtonComposable(1);
    public final int kind;

    public ButtonComposable(int kind) {
        this.kind = kind;
    }

    /**
     * The composer is cast to Composer and flags to Number, so arguments of other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                Composer currentComposer = (Composer) composer;
                // Only when the low two bits equal 2 (flags 2 or 6, but not 3) is the group
                // skipped, and then only while the composer is skipping.
                if ((((Number) flags).intValue() & 3) == 2) {
                    Composer composerImpl = currentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 runs this branch, which repeats the kind-0 check
                // unchanged.
                Composer defaultComposer = (Composer) composer;
                // Example: flags 6 gives 6 & 3 = 2, so the group is skipped if the composer is
                // skipping; flags 1 gives 1, so it is not skipped.
                if ((((Number) flags).intValue() & 3) == 2) {
                    Composer defaultComposerImpl = defaultComposer;
                    if (defaultComposerImpl.getSkipping()) {
                        defaultComposerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
