/*
 * Wraps a divider composable call as a two-argument function taking a Composer and an int,
 * replaying the captured scope, props and changed mask each time it is invoked. Kind 0 calls A_2.a
 * and any other kind calls A_2.f, both with the same arguments.
 */
package app.ui.props;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import content.ContentScope;

import expo.modules.ui.DividerProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerContent implements Function2 {
    // Selects which divider composable runs
    public final int kind;
    public final ContentScope scope;
    public final int changed;
    public final DividerProps props;

    public DividerContent(ContentScope contentScope, DividerProps dividerProps, int i, int i2) {
        this.kind = i2;
        this.scope = contentScope;
        this.props = dividerProps;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScope contentScope = this.scope;
                DividerProps dividerProps = this.props;
                // Bit 1 is forced on in the captured mask before updateChangedFlags produces the
                // flags passed on, so a captured value of 4 goes in as 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.facebook.react.uimanager.A_2.a(contentScope, dividerProps, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScope contentScope2 = this.scope;
                DividerProps dividerProps2 = this.props;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.facebook.react.uimanager.A_2.f(contentScope2, dividerProps2, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
