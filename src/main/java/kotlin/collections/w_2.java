package kotlin.collections;

import java.util.Arrays;

/** Kotlin's array helpers (shrunk name): m fills array[from until to] with element. */
public final class w_2 {
    private w_2() {}

    public static void m(int from, int to, Object element, Object[] array) {
        Arrays.fill(array, from, to, element);
    }
}
