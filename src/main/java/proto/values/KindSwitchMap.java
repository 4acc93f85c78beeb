package proto.values;

import app.kind.ValueKindEnum;

import proto.ProtoValue;

/** Which branch a value's kind takes: 1 null, 2 array, 0 any other (by ValueKindEnum.ordinal). */
public final class KindSwitchMap {
    public static final int[] mapping = new int[ValueKindEnum.COUNT];

    static {
        mapping[ValueKindEnum.ordinal(ProtoValue.NULL)] = 1;
        mapping[ValueKindEnum.ordinal(ProtoValue.ARRAY)] = 2;
    }
}
