/*
 * Builds a lookup array indexed by ReadableType ordinal, with Map set to 1, Number set to 2, and
 * every other type left at 0.
 */
package app.resources;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    // Maps ReadableType ordinals to the case indexes used by switch statements.
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] ordinals = new int[ReadableType.values().length];
        try {
            ordinals[ReadableType.Map.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each assignment has its own try so that a missing enum constant only leaves its slot at
        // 0 and class setup still finishes.
        try {
            ordinals[ReadableType.Number.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$react$bridge$ReadableType = ordinals;
    }
}
