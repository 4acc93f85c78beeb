/*
 * Maps each TextFontStyle ordinal to a case number: NORMAL to 1 and ITALIC to 2. Any other
 * constant keeps 0.
 */
package app.ui.props;

import expo.modules.ui.TextFontStyle;

public abstract class TextFontStyleMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextFontStyle;

    static {
        int[] iArr = new int[TextFontStyle.values().length];
        iArr[TextFontStyle.NORMAL.ordinal()] = 1;
        iArr[TextFontStyle.ITALIC.ordinal()] = 2;
        $SwitchMap$expo$modules$ui$TextFontStyle = iArr;
    }
}
