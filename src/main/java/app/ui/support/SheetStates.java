/*
 * Exposes Material3 SheetState's module-internal confirm-change veto and show/hide motion specs to
 * code outside that module. Java reaches them through their $material3 JVM names, and each method
 * is a direct pass-through.
 */
package app.ui.support;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function1;

/** Material3's SheetState members that Kotlin keeps module-internal (its confirm-change veto and show/hide specs). */
public final class SheetStates {
    private SheetStates() {}

    public static Function1<SheetValue, Boolean> confirmValueChange(SheetState state) {
        return state.getConfirmValueChange$material3();
    }

    public static Object showSpec(SheetState state) {
        return state.getShowMotionSpec$material3();
    }

    /**
     * The spec arrives as Object and is cast unchecked. A non-FiniteAnimationSpec fails here with
     * ClassCastException, but a wrong type argument is erased and only fails once the sheet
     * animates with it.
     */
    @SuppressWarnings("unchecked")
    public static void setShowSpec(SheetState state, Object spec) {
        state.setShowMotionSpec$material3((FiniteAnimationSpec<Float>) spec);
    }

    public static Object hideSpec(SheetState state) {
        return state.getHideMotionSpec$material3();
    }

    @SuppressWarnings("unchecked")
    public static void setHideSpec(SheetState state, Object spec) {
        state.setHideMotionSpec$material3((FiniteAnimationSpec<Float>) spec);
    }
}
