/*
 * Static shortcuts that turn raw numbers, strings, booleans and timestamps into ProtoValues or
 * into ValueFactory results that wrap them. Booleans are the exception: they reuse ValueResult's
 * two shared results.
 */
package proto.values;

import com.google.protobuf.Timestamp;

import proto.ProtoValue;

/** Makes the results of evaluated expressions. */
public final class ValueBuilder {
    private ValueBuilder() {}

    public static ProtoValue fromDouble(double value) {
        return ProtoValue.of(value);
    }

    public static ProtoValue fromInteger(long value) {
        return ProtoValue.of(value);
    }

    public static ValueFactory ofValue(ProtoValue value) {
        return new ValueFactory(value);
    }

    public static ValueFactory ofInteger(long value) {
        return ofValue(fromInteger(value));
    }

    /** A count (a length or size) as an integer value. */
    public static ValueFactory ofCount(int count) {
        // The int widens to long, so a count of 3 becomes the integer value 3.
        return ofInteger(count);
    }

    public static ValueFactory ofDouble(double value) {
        return ofValue(fromDouble(value));
    }

    public static ValueFactory ofString(String value) {
        return ofValue(ProtoValue.of(value));
    }

    public static ValueFactory ofBoolean(boolean value) {
        return value ? ValueResult.trueResult : ValueResult.falseResult;
    }

    /**
     * Nanos come before seconds: ofTimestamp(500, 10) gives 10 seconds and 500 nanos; this method
     * does not check the range.
     */
    public static ValueFactory ofTimestamp(int nanos, long seconds) {
        return ofValue(ProtoValue.of(Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build()));
    }
}
