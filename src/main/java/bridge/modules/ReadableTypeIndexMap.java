/*
 * Maps each ReadableType ordinal to a switch case number: Null 1, Boolean 2, Number 3, String 4,
 * Array 5, Map 6, with unlisted constants left at 0. ReadableTypeOrderMap numbers Map 5 and Array
 * 6, so the two tables disagree for those two constants.
 */
package bridge.modules;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeIndexMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] map = new int[ReadableType.values().length];
        try {
            map[ReadableType.Null.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.Boolean.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.Number.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.String.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.Array.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.Map.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$bridge$ReadableType = map;
    }
}
