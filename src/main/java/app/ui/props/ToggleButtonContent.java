/*
 * Re-calls a ToggleButtons function with the captured scope, toggle-button props and callback. The
 * Composer comes from the first argument of invoke. The index, fixed in the constructor, decides
 * which function runs. Every branch passes the captured changed mask with bit 0 set through
 * ComposerOps.updateChangedFlags and returns Unit.
 */
package app.ui.props;

import android.support.v4.media.session.ToggleButtons;

import androidx.compose.runtime.Composer;
import app.internal.ComposerOps;
import content.ContentScope;

import expo.modules.ui.ToggleButtonProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls one of four ToggleButtons functions again with the captured arguments. Index 0,
 * 1 and 2 pick g, d and c, and any other index picks f.
 */
public final class ToggleButtonContent implements Function2 {
    public final int index;
    public final ContentScope scope;
    public final ToggleButtonProps props;
    /**
     * Passed unchanged to the chosen ToggleButtons function; this class never invokes it itself.
     */
    public final Function1 callback;
    /**
     * Mask captured at construction. invoke never changes it, but each call sends a copy with bit
     * 0 set, so 0 goes out as 1 and 4 as 5 before updateChangedFlags.
     */
    public final int changed;

    /**
     * The fourth parameter is the changed mask and the fifth is the index, the reverse of the
     * field order.
     */
    public ToggleButtonContent(ContentScope contentScope, ToggleButtonProps toggleButtonProps, Function1 function1, int i, int i2) {
        this.index = i2;
        this.scope = contentScope;
        this.props = toggleButtonProps;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                ToggleButtons.g(this.scope, this.props, this.callback, composer, ComposerOps.updateChangedFlags(i));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                ToggleButtons.d(this.scope, this.props, this.callback, composer2, ComposerOps.updateChangedFlags(i));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                ToggleButtons.c(this.scope, this.props, this.callback, composer3, ComposerOps.updateChangedFlags(i));
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                // Any index other than 0, 1 or 2, negatives included, lands here.
                ToggleButtons.f(this.scope, this.props, this.callback, composer4, ComposerOps.updateChangedFlags(i));
                break;
        }
        return Unit.INSTANCE;
    }
}
