package app.ui.props;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import expo.modules.ui.RNHostView;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 expects a LayoutCoordinates argument and any other index an IntOffset. A mismatched
 * argument type throws ClassCastException at the cast.
 */
public final class HostViewLayoutLambda implements Function1 {
    public final int index;
    public final Density density;
    public final RNHostView hostView;

    public HostViewLayoutLambda(Density densityScope, RNHostView rNHostView, int i) {
        this.index = i;
        this.density = densityScope;
        this.hostView = rNHostView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return RNHostView.j(this.density, this.hostView, (LayoutCoordinates) obj);
            default:
                return RNHostView.k(this.density, this.hostView, (IntOffset) obj);
        }
    }
}
