/*
 * Maps each TextOverflowType ordinal to a case number: CLIP to 1, ELLIPSIS to 2 and VISIBLE to 3.
 * Any other constant keeps 0.
 */
package app.ui.props;

import expo.modules.ui.TextOverflowType;

public abstract class TextOverflowTypeMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextOverflowType;

    static {
        int[] iArr = new int[TextOverflowType.values().length];
        iArr[TextOverflowType.CLIP.ordinal()] = 1;
        iArr[TextOverflowType.ELLIPSIS.ordinal()] = 2;
        iArr[TextOverflowType.VISIBLE.ordinal()] = 3;
        $SwitchMap$expo$modules$ui$TextOverflowType = iArr;
    }
}
