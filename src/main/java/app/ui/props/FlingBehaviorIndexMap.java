/*
 * Maps each FlingBehaviorType ordinal to a switch case number: SINGLE_ADVANCE is 1, NO_SNAP is 2,
 * and any other constant keeps 0.
 */
package app.ui.props;

import expo.modules.ui.FlingBehaviorType;

public abstract class FlingBehaviorIndexMap {
    public static final int[] $SwitchMap$expo$modules$ui$FlingBehaviorType;

    static {
        int[] map = new int[FlingBehaviorType.values().length];
        try {
            map[FlingBehaviorType.SINGLE_ADVANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FlingBehaviorType.NO_SNAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$FlingBehaviorType = map;
    }
}
