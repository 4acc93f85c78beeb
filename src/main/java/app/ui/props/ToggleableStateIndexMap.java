/*
 * Maps ToggleableStateValue ordinals to switch case numbers: ON 1, OFF 2, INDETERMINATE 3, any
 * other constant 0; each entry is guarded separately against NoSuchFieldError.
 */
package app.ui.props;

import expo.modules.ui.ToggleableStateValue;

public abstract class ToggleableStateIndexMap {
    public static final int[] $SwitchMap$expo$modules$ui$ToggleableStateValue;

    static {
        int[] map = new int[ToggleableStateValue.values().length];
        try {
            map[ToggleableStateValue.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToggleableStateValue.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToggleableStateValue.INDETERMINATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$ToggleableStateValue = map;
    }
}
