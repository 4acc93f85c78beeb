/*
 * Maps each ReadableType ordinal to a switch case number: Null 1, Boolean 2, Number 3, String 4,
 * Map 5, Array 6, with unlisted constants at 0. Map and Array are swapped relative to
 * ReadableTypeIndexMap, so the two tables are not interchangeable.
 */
package bridge.modules;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeOrderMap {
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
            map[ReadableType.Map.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReadableType.Array.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$bridge$ReadableType = map;
    }
}
