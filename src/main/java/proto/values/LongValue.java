/*
 * Wrapper for one long with value equality and a text form that starts with "LongValue(value=".
 */
package proto.values;

public final class LongValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return this.value == ((LongValue) obj).value;
    }

    public final int hashCode() {
        // Long.hashCode XORs the upper 32 bits into the lower, so 1 and 4294967296 both hash to 1.
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return com.google.android.gms.internal.measurement.a_2.h(new StringBuilder("LongValue(value="), this.value, ')');
    }
}
