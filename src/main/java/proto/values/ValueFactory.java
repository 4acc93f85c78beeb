/*
 * Wraps one ProtoValue as an evaluation result; equality and hashing follow the wrapped value, so
 * two results of equal values match.
 */
package proto.values;

import proto.ProtoValue;

/** An evaluation that gave a value. */
public final class ValueFactory extends ValueResult {
    public final ProtoValue value;

    public ValueFactory(ProtoValue value) {
        this.value = value;
    }

    @Override
    public final ProtoValue getValue() {
        return value;
    }

    /**
     * Returns false even when the wrapped value is the boolean true.
     */
    @Override
    public final boolean isTrue() {
        return false;
    }

    @Override
    public final boolean isFalse() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueFactory && value.equals(((ValueFactory) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ValueFactory(" + value + ")";
    }
}
