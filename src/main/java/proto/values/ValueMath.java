package proto.values;

import com.google.protobuf.ByteString;

/** Helpers of the unary functions: the timestamp range, and reversal of text and bytes. */
public final class ValueMath {
    private ValueMath() {}

    /** Whether seconds and nanos lie in a protobuf Timestamp's range (years 1 to 9999). */
    public static boolean isValidTimestamp(int nanos, long seconds) {
        return seconds >= -62135596800L && seconds <= 253402300799L && nanos >= 0 && nanos < 1000000000;
    }

    /** The string's code points in reverse order, so a surrogate pair stays whole. */
    public static String reverseString(String value) {
        return new StringBuilder(value).reverse().toString();
    }

    public static byte[] reverseBytes(ByteString value) {
        byte[] bytes = value.toByteArray();
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
        return bytes;
    }
}
