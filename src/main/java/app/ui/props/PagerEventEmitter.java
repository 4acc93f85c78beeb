package app.ui.props;

import expo.modules.ui.GenericEventPayload1;
import expo.modules.ui.HorizontalPagerCurrentPageChangeEvent;
import expo.modules.ui.HorizontalPagerDragInteractionEvent;
import expo.modules.ui.HorizontalPagerScrollInProgressChangeEvent;
import expo.modules.ui.HorizontalPagerSettledPageChangeEvent;

import Jl.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind fixes the argument type: 0 String, 1 and 2 Number, 3 Boolean. The default kind takes an
 * interaction object. A mismatched argument throws ClassCastException.
 */
public final class PagerEventEmitter implements i_2 {
    // Selects which event type is emitted
    public final int kind;
    public final Function1 callback;

    public PagerEventEmitter(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // Jl.i_2
    public final Object emit(Object obj, ck.a_2 continuation) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(new GenericEventPayload1((String) obj));
                return Unit.a;
            case 1:
                // intValue() truncates any fractional part.
                this.callback.invoke(new HorizontalPagerCurrentPageChangeEvent(((Number) obj).intValue()));
                return Unit.a;
            case 2:
                this.callback.invoke(new HorizontalPagerSettledPageChangeEvent(((Number) obj).intValue()));
                return Unit.a;
            case 3:
                // Unboxing rejects a null value.
                this.callback.invoke(new HorizontalPagerScrollInProgressChangeEvent(((Boolean) obj).booleanValue()));
                return Unit.a;
            default:
                J.j_2 interaction = (J.j_2) obj;
                // Only three interaction types are mapped to names.
                String str = interaction instanceof J.b_2 ? "start" : interaction instanceof J.c_2 ? "stop" : interaction instanceof J.a_2 ? "cancel" : null;
                // Any other interaction type emits nothing, and still returns Unit.
                if (str == null) {
                    return Unit.a;
                }
                this.callback.invoke(new HorizontalPagerDragInteractionEvent(str));
                return Unit.a;
        }
    }
}
