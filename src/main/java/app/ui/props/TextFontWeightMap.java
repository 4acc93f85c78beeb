/*
 * Maps each TextFontWeight ordinal to a case number. NORMAL takes 1 and BOLD takes 2, and any
 * constant not listed keeps 0.
 */
package app.ui.props;

import expo.modules.ui.TextFontWeight;

public abstract class TextFontWeightMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextFontWeight;

    static {
        int[] iArr = new int[TextFontWeight.values().length];
        iArr[TextFontWeight.NORMAL.ordinal()] = 1;
        iArr[TextFontWeight.BOLD.ordinal()] = 2;
        // W100 through W900 take 3 to 11 in order, so W400 maps to 6 and W900 to 11.
        iArr[TextFontWeight.W100.ordinal()] = 3;
        iArr[TextFontWeight.W200.ordinal()] = 4;
        iArr[TextFontWeight.W300.ordinal()] = 5;
        iArr[TextFontWeight.W400.ordinal()] = 6;
        iArr[TextFontWeight.W500.ordinal()] = 7;
        iArr[TextFontWeight.W600.ordinal()] = 8;
        iArr[TextFontWeight.W700.ordinal()] = 9;
        iArr[TextFontWeight.W800.ordinal()] = 10;
        iArr[TextFontWeight.W900.ordinal()] = 11;
        $SwitchMap$expo$modules$ui$TextFontWeight = iArr;
    }
}
