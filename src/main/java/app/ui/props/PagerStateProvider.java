package app.ui.props;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

/**
 * Every kind reads current state when invoked. Nothing is cached.
 */
public final class PagerStateProvider implements Function0 {
    public final int kind;
    public final Q.c_2 state;

    public PagerStateProvider(Q.c_2 pagerState, int i) {
        this.kind = i;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((r0.j0_2) this.state.d.d).f();
            case 1:
                return Integer.valueOf(((Number) this.state.s.getValue()).intValue());
            case 2:
                G0.p_2 position = this.state.d;
                // The two values are read one after another from the same position object.
                return TuplesKt.to(((r0.j0_2) position.d).f(), ((r0.i0_2) position.e).f());
            default:
                return this.state.k.b();
        }
    }
}
