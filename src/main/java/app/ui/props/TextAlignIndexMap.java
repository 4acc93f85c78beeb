/*
 * Maps each TextAlignType ordinal to a switch case number, LEFT 1, RIGHT 2, CENTER 3, JUSTIFY 4,
 * START 5 and END 6; any constant not listed keeps 0.
 */
package app.ui.props;

import expo.modules.ui.TextAlignType;

public abstract class TextAlignIndexMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextAlignType;

    static {
        int[] map = new int[TextAlignType.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime raises
        // NoSuchFieldError, which is swallowed and leaves the other entries intact.
        try {
            map[TextAlignType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextAlignType.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextAlignType.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextAlignType.JUSTIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextAlignType.START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextAlignType.END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$TextAlignType = map;
    }
}
