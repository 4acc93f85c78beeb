/*
 * Re-invokes one of four f_2 functions with the captured scope and props. The Composer comes from
 * the first argument, and the changed mask is rebuilt from the captured value. The index from the
 * constructor picks the function: 0 calls a, 1 calls b, 2 calls d, and any other value calls f.
 * Every branch returns Unit.
 */
package app.ui.props;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import content.ContentScope;

import com.bumptech.glide.f_2;

import expo.modules.ui.LayoutProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {
    public final int index;
    public final ContentScope scope;
    public final LayoutProps props;
    /**
     * Changed mask captured at construction. invoke never alters the field; it only sends a
     * derived copy.
     */
    public final int changed;

    /**
     * Argument order: the third parameter is the changed mask and the fourth is the index, the
     * reverse of the order in which they are stored.
     */
    public LayoutContent(ContentScope contentScope, LayoutProps layoutProps, int i, int i2) {
        this.index = i2;
        this.scope = contentScope;
        this.props = layoutProps;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured mask before updateChangedFlags, so a mask of 6 goes
                // in as 7. Each branch repeats this step.
                i = this.changed | 1;
                f_2.a(this.scope, this.props, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                f_2.b(this.scope, this.props, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                f_2.d(this.scope, this.props, composer3, RecomposeScopeImplKt.updateChangedFlags(i));
                break;
            // Any index other than 0, 1 or 2, negatives included, lands here.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.changed | 1;
                f_2.f(this.scope, this.props, composer4, RecomposeScopeImplKt.updateChangedFlags(i));
                break;
        }
        return Unit.INSTANCE;
    }
}
