/*
 * Wrapper for one double with value equality and a readable text form.
 */
package proto.values;

public final class DoubleValue {
    public final double value;

    public DoubleValue(double d) {
        this.value = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches Double.hashCode, so equal values hash alike.
        return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    public final String toString() {
        return "DoubleValue(value=" + this.value + ")";
    }
}
