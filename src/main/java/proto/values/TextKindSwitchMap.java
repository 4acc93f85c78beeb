package proto.values;

import app.kind.ValueKindEnum;

import proto.ProtoValue;

/** Which branch a value's kind takes in text functions: 1 string, 2 bytes, 3 array, 0 any other. */
public final class TextKindSwitchMap {
    public static final int[] mapping = new int[ValueKindEnum.COUNT];

    static {
        mapping[ValueKindEnum.ordinal(ProtoValue.STRING)] = 1;
        mapping[ValueKindEnum.ordinal(ProtoValue.BYTES)] = 2;
        mapping[ValueKindEnum.ordinal(ProtoValue.ARRAY)] = 3;
    }
}
