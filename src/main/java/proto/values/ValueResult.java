/*
 * Base for value results, which expose a value and true and false flags. It keeps three shared
 * results wrapping the helper's true, false and null values.
 */
package proto.values;

import model.ValueHelper;

import proto.ProtoValue;

public abstract class ValueResult {
    public static final ValueFactory trueResult = new ValueFactory(ValueHelper.trueValue);
    public static final ValueFactory falseResult = new ValueFactory(ValueHelper.falseValue);
    public static final ValueFactory nullResult = new ValueFactory(ValueHelper.nullValue);

    static {
        // Runs during class setup after the three fields are built; the values returned by both
        // calls are discarded.
        ValueBuilder.fromDouble(0.0d);
        ValueBuilder.fromInteger(0);
    }

    public abstract ProtoValue getValue();

    public abstract boolean isTrue();

    public abstract boolean isFalse();
}
