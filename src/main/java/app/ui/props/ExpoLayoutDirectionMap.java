/*
 * Maps each ExpoLayoutDirection ordinal to a case number: LeftToRight to 1 and RightToLeft to 2.
 * Any other constant keeps 0.
 */
package app.ui.props;

import expo.modules.ui.ExpoLayoutDirection;

public abstract class ExpoLayoutDirectionMap {
    public static final int[] $SwitchMap$expo$modules$ui$ExpoLayoutDirection;

    static {
        int[] iArr = new int[ExpoLayoutDirection.values().length];
        iArr[ExpoLayoutDirection.LeftToRight.ordinal()] = 1;
        iArr[ExpoLayoutDirection.RightToLeft.ordinal()] = 2;
        $SwitchMap$expo$modules$ui$ExpoLayoutDirection = iArr;
    }
}
