package app.ui.props;

import app.ui.layout.LayoutInfo;
import app.ui.unit.DensityScope;
import app.ui.unit.IntOffsetValue;

import expo.modules.ui.RNHostView;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 expects a LayoutInfo argument and any other index an IntOffsetValue. A mismatched
 * argument type throws ClassCastException at the cast.
 */
public final class HostViewLayoutLambda implements Function1 {
    public final int index;
    public final DensityScope density;
    public final RNHostView hostView;

    public HostViewLayoutLambda(DensityScope densityScope, RNHostView rNHostView, int i) {
        this.index = i;
        this.density = densityScope;
        this.hostView = rNHostView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return RNHostView.j(this.density, this.hostView, (LayoutInfo) obj);
            default:
                return RNHostView.k(this.density, this.hostView, (IntOffsetValue) obj);
        }
    }
}
