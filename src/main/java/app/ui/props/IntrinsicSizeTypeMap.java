/*
 * Maps each IntrinsicSizeType ordinal to a case number: MIN to 1 and MAX to 2. Any other constant
 * keeps 0.
 */
package app.ui.props;

import expo.modules.ui.IntrinsicSizeType;

public abstract class IntrinsicSizeTypeMap {
    public static final int[] $SwitchMap$expo$modules$ui$IntrinsicSizeType;

    static {
        int[] iArr = new int[IntrinsicSizeType.values().length];
        iArr[IntrinsicSizeType.MIN.ordinal()] = 1;
        iArr[IntrinsicSizeType.MAX.ordinal()] = 2;
        $SwitchMap$expo$modules$ui$IntrinsicSizeType = iArr;
    }
}
