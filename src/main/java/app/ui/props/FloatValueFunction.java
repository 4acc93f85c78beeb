/*
 * One-argument function over a captured float whose kind decides whether it returns the value,
 * tests its range, or applies it to a graphics layer.
 */
package app.ui.props;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.support.SheetBackScale;

public final class FloatValueFunction implements Function1 {
    public final int kind;
    public final float value;

    public FloatValueFunction(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Float) obj).floatValue();
                return Float.valueOf(this.value);
            case 1:
                ((Float) obj).floatValue();
                float f = this.value;
                double d = f;
                return Boolean.valueOf(0.0d <= d && d <= 1.0d && !kotlin.collections.ArraysKt.contains(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(f)));
            default:
                androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                float f2 = SheetBackScale.d(layer, this.value);
                float fE = SheetBackScale.e(layer, this.value);
                // A zero divisor yields a scale of 1 instead of an infinite or NaN scale.
                layer.setScaleY(fE == 0.0f ? 1.0f : f2 / fE);
                SheetBackScale.x(layer, SheetBackScale.d);
                return Unit.INSTANCE;
        }
    }
}
