package proto.values;

import app.kind.ValueKindEnum;

import proto.ProtoValue;

/** Which branch a value's kind takes in numeric functions: 1 null, 2 integer, 3 double, 0 any other. */
public final class NumericKindSwitchMap {
    public static final int[] mapping = new int[ValueKindEnum.COUNT];

    static {
        mapping[ValueKindEnum.ordinal(ProtoValue.NULL)] = 1;
        mapping[ValueKindEnum.ordinal(ProtoValue.INTEGER)] = 2;
        mapping[ValueKindEnum.ordinal(ProtoValue.DOUBLE)] = 3;
    }
}
