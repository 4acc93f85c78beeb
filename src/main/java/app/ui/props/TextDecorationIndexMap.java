/*
 * Maps TextDecorationType ordinals to switch case numbers: NONE 1, UNDERLINE 2, LINE_THROUGH 3,
 * with any other constant left at 0 and a missing one skipped through its own NoSuchFieldError
 * guard.
 */
package app.ui.props;

import expo.modules.ui.TextDecorationType;

public abstract class TextDecorationIndexMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextDecorationType;

    static {
        int[] map = new int[TextDecorationType.values().length];
        try {
            map[TextDecorationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextDecorationType.UNDERLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextDecorationType.LINE_THROUGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$TextDecorationType = map;
    }
}
