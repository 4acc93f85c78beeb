/*
 * Concatenates two strings with a separator placed between them.
 */
package keys;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String join(String first, String separator, String last) {
        return first + separator + last;
    }
}
