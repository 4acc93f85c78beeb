/*
 * Replays a SyncSwitchViews.render call with the captured scope, props and changed mask whenever
 * invoked with a Composer and an int; both kinds make the identical call.
 */
package app.ui.props;

import androidx.compose.runtime.Composer;
import content.ContentScope;

import expo.modules.ui.SyncSwitchProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composables.SyncSwitchViews;

public final class SyncSwitchContent implements Function2 {
    public final int kind;
    public final ContentScope scope;
    public final int changed;
    public final SyncSwitchProps props;

    public SyncSwitchContent(ContentScope contentScope, SyncSwitchProps syncSwitchProps, int i, int i2) {
        this.kind = i2;
        this.scope = contentScope;
        this.props = syncSwitchProps;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScope contentScope = this.scope;
                SyncSwitchProps syncSwitchProps = this.props;
                // Bit 1 is set in the captured mask before it goes through h_2.H, whose result is
                // what render receives, so a mask of 6 enters as 7.
                int flags = r0.h_2.H(this.changed | 1);
                SyncSwitchViews.render(contentScope, syncSwitchProps, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScope contentScope2 = this.scope;
                SyncSwitchProps syncSwitchProps2 = this.props;
                int flags2 = r0.h_2.H(this.changed | 1);
                SyncSwitchViews.render(contentScope2, syncSwitchProps2, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
