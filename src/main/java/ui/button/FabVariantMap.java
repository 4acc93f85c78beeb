/*
 * Maps each FloatingActionButtonVariant ordinal to a small case number so a switch can branch on
 * it: SMALL is 1, LARGE is 2, EXTENDED is 3 and MEDIUM is 4. Each assignment sits in its own try
 * block that catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0
 * instead of stopping class initialization.
 */
package ui.button;

import expo.modules.ui.button.FloatingActionButtonVariant;

public abstract class FabVariantMap {
    public static final int[] $SwitchMap$expo$modules$ui$button$FloatingActionButtonVariant;

    static {
        // The array is sized from values(), so every ordinal has a slot; any constant not listed
        // below keeps the default 0.
        int[] ordinals = new int[FloatingActionButtonVariant.values().length];
        try {
            // Example: if SMALL has ordinal 0, slot 0 holds 1, and a switch reading slot 0 takes
            // case 1.
            ordinals[FloatingActionButtonVariant.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FloatingActionButtonVariant.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FloatingActionButtonVariant.EXTENDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FloatingActionButtonVariant.MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$button$FloatingActionButtonVariant = ordinals;
    }
}
