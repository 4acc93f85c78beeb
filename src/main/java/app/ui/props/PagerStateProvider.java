/*
 * Reads one piece of a PagerState on demand: the current page, the settled page, the current page
 * paired with its offset fraction, or whether a scroll is in progress. Each call reads live state,
 * so results follow the pager as it moves.
 */
package app.ui.props;

import androidx.compose.foundation.pager.PagerState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class PagerStateProvider implements Function0 {
    public final int kind;
    public final PagerState state;

    public PagerStateProvider(PagerState pagerState, int i) {
        this.kind = i;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.getCurrentPage();
            case 1:
                return Integer.valueOf(this.state.getSettledPage());
            case 2:
                // The two values are read one after another from the same state.
                return TuplesKt.to(this.state.getCurrentPage(), this.state.getCurrentPageOffsetFraction());
            default:
                // Any kind other than 0 to 2 lands here.
                return this.state.isScrollInProgress();
        }
    }
}
