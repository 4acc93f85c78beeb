/*
 * Maps each ExpoColorScheme ordinal to a case number: LIGHT to 1 and DARK to 2. Any other constant
 * keeps 0.
 */
package app.ui.props;

import expo.modules.ui.ExpoColorScheme;

public abstract class ExpoColorSchemeMap {
    public static final int[] $SwitchMap$expo$modules$ui$ExpoColorScheme;

    static {
        int[] iArr = new int[ExpoColorScheme.values().length];
        iArr[ExpoColorScheme.LIGHT.ordinal()] = 1;
        iArr[ExpoColorScheme.DARK.ordinal()] = 2;
        $SwitchMap$expo$modules$ui$ExpoColorScheme = iArr;
    }
}
