package kotlin.collections;

import java.util.Arrays;

/** Kotlin's array helpers (shrunk name): m fills array[from until to] with element. */
public final class ArrayFill {
    private ArrayFill() {}

    public static void m(int from, int to, Object element, Object[] array) {
        Arrays.fill(array, from, to, element);
    }
}
