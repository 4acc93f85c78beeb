/*
 * Maps each TextLineBreakType ordinal to a case number: SIMPLE to 1, HEADING to 2 and PARAGRAPH to
 * 3. Any other constant keeps 0.
 */
package app.ui.props;

import expo.modules.ui.TextLineBreakType;

public abstract class TextLineBreakTypeMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextLineBreakType;

    static {
        int[] iArr = new int[TextLineBreakType.values().length];
        iArr[TextLineBreakType.SIMPLE.ordinal()] = 1;
        iArr[TextLineBreakType.HEADING.ordinal()] = 2;
        iArr[TextLineBreakType.PARAGRAPH.ordinal()] = 3;
        $SwitchMap$expo$modules$ui$TextLineBreakType = iArr;
    }
}
