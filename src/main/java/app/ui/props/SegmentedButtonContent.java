/*
 * Re-invokes AdRequestState.render with the captured scope, segmented-button props, action and
 * callback, taking the Composer from its first argument. Both index branches make the same call,
 * so the index does not change behaviour. The changed mask passed on is the captured one with bit
 * 0 set, run through ComposerOps.updateChangedFlags.
 */
package app.ui.props;

import androidx.compose.runtime.Composer;
import app.internal.ComposerOps;
import app.ads.AdRequestState;
import content.ContentScope;

import expo.modules.ui.SegmentedButtonProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
    public final int index;
    public final ContentScope scope;
    public final SegmentedButtonProps props;
    public final Function0 action;
    public final Function1 callback;
    public final int changed;

    /**
     * The fifth parameter is the changed mask and the sixth is the index.
     */
    public SegmentedButtonContent(ContentScope contentScope, SegmentedButtonProps segmentedButtonProps, Function0 function0, Function1 function1, int i, int i2) {
        this.index = i2;
        this.scope = contentScope;
        this.props = segmentedButtonProps;
        this.action = function0;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The result of render is dropped, and invoke returns Unit in both branches. A
                // captured mask of 2 goes out as 3 before the flag update.
                AdRequestState.render(this.scope, this.props, this.action, this.callback, composer, ComposerOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdRequestState.render(this.scope, this.props, this.action, this.callback, composer2, ComposerOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
