/*
 * Holds one Firestore value as a kind number plus a boxed payload, and only the static factories
 * and the reference builder can make one. Each kind-specific getter checks the kind before it
 * casts, so reading the wrong kind never throws ClassCastException. Arrays and maps sit in
 * read-only wrappers, and equality, hashing and text compare them by their contents.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Firestore's Value: exactly one of null, boolean, integer, double, timestamp, string, bytes,
 * reference, geo point, array or map. getKindNumber tells which (0: none is set); a getter of
 * another kind gives that kind's default, as a protobuf message's does.
 */
public final class ProtoValue {
    /**
     * These numbers are stored in kind and compared by value; KindSwitchMap and its sibling tables
     * map them through ValueKindEnum.ordinal.
     */
    public static final int NULL = 1;
    public static final int BOOLEAN = 2;
    public static final int INTEGER = 3;
    public static final int DOUBLE = 4;
    public static final int TIMESTAMP = 5;
    public static final int STRING = 6;
    public static final int BYTES = 7;
    public static final int REFERENCE = 8;
    public static final int GEO_POINT = 9;
    public static final int ARRAY = 10;
    public static final int MAP = 11;

    /** An array value's elements. */
    public static final class ArrayValue {
        private final List<ProtoValue> values;

        public ArrayValue(List<ProtoValue> values) {
            // unmodifiableList gives a read-only view, not a copy, so later changes to the
            // caller's list still show through, and a null list throws NullPointerException.
            this.values = Collections.unmodifiableList(values);
        }

        public List<ProtoValue> getValuesList() {
            return values;
        }

        public int getValuesCount() {
            return values.size();
        }
    }

    /** A map value's fields. */
    public static final class MapValue {
        private final Map<String, ProtoValue> fields;

        public MapValue(Map<String, ProtoValue> fields) {
            this.fields = Collections.unmodifiableMap(fields);
        }

        public Map<String, ProtoValue> getFieldsMap() {
            return fields;
        }
    }

    /**
     * kind decides how value is cast: Boolean, Long, Double, Timestamp, String, ByteString,
     * ArrayValue, MapValue, a String path for references, or null for the null kind.
     */
    private final int kind;
    private final Object value;

    private ProtoValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static ProtoValue ofNull() {
        return new ProtoValue(NULL, null);
    }

    public static ProtoValue of(boolean value) {
        return new ProtoValue(BOOLEAN, value);
    }

    /**
     * The long is boxed to Long, which getIntegerValue unboxes; an int argument widens to long
     * here.
     */
    public static ProtoValue of(long value) {
        return new ProtoValue(INTEGER, value);
    }

    public static ProtoValue of(double value) {
        return new ProtoValue(DOUBLE, value);
    }

    public static ProtoValue of(Timestamp value) {
        return new ProtoValue(TIMESTAMP, value);
    }

    public static ProtoValue of(String value) {
        return new ProtoValue(STRING, value);
    }

    public static ProtoValue of(ByteString value) {
        return new ProtoValue(BYTES, value);
    }

    public static ProtoValue of(List<ProtoValue> values) {
        return new ProtoValue(ARRAY, new ArrayValue(values));
    }

    public static ProtoValue of(Map<String, ProtoValue> fields) {
        return new ProtoValue(MAP, new MapValue(fields));
    }

    /** Whether this is the null value. */
    public boolean hasNullValue() {
        return getKindNumber() == NULL;
    }

    public int getKindNumber() {
        return kind;
    }

    public boolean getBooleanValue() {
        // The kind check comes first, so the cast only ever meets a Boolean; a stored false and a
        // non-boolean kind both read as false.
        return kind == BOOLEAN && (Boolean) value;
    }

    public long getIntegerValue() {
        return kind == INTEGER ? (Long) value : 0L;
    }

    public double getDoubleValue() {
        return kind == DOUBLE ? (Double) value : 0.0d;
    }

    public Timestamp getTimestampValue() {
        return kind == TIMESTAMP ? (Timestamp) value : Timestamp.getDefaultInstance();
    }

    public String getStringValue() {
        return kind == STRING ? (String) value : "";
    }

    public ByteString getBytesValue() {
        return kind == BYTES ? (ByteString) value : ByteString.EMPTY;
    }

    /**
     * Any other kind gets a new empty wrapper on each call, so its count is 0.
     */
    public ArrayValue getListValue() {
        return kind == ARRAY ? (ArrayValue) value : new ArrayValue(Collections.emptyList());
    }

    public MapValue getStructValue() {
        return kind == MAP ? (MapValue) value : new MapValue(Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProtoValue)) return false;
        ProtoValue that = (ProtoValue) other;
        if (kind != that.kind) return false;
        // ArrayValue and MapValue have no equals of their own, so arrays and maps are compared
        // here by their element lists and field maps, not by wrapper identity.
        if (kind == ARRAY) return getListValue().getValuesList().equals(that.getListValue().getValuesList());
        if (kind == MAP) return getStructValue().getFieldsMap().equals(that.getStructValue().getFieldsMap());
        // Other kinds use the payload's equals: Double.equals makes NaN equal NaN but 0.0 unequal
        // to -0.0, and two null payloads are equal.
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: arrays and maps hash by content, so equal values give equal
        // hashes.
        if (kind == ARRAY) return getListValue().getValuesList().hashCode();
        if (kind == MAP) return getStructValue().getFieldsMap().hashCode();
        return Objects.hash(kind, value);
    }

    @Override
    public String toString() {
        if (kind == ARRAY) return getListValue().getValuesList().toString();
        if (kind == MAP) return getStructValue().getFieldsMap().toString();
        // A null payload prints as null, and a reference prints its bare path.
        return String.valueOf(value);
    }

    /** A builder of a reference value: the path it refers to. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String path = "";

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Each build makes a new reference value from the current path, so one builder can be
         * reused.
         */
        public ProtoValue build() {
            return new ProtoValue(REFERENCE, path);
        }
    }
}
