/*
 * Shared singleton result that carries no value: getValue gives null, isTrue reports true and
 * isFalse false, the reverse of PresentValue.
 */
package proto.values;

import proto.ProtoValue;

public final class AbsentValue extends ValueResult {
    public static final AbsentValue INSTANCE = new AbsentValue();

    @Override
    public final ProtoValue getValue() {
        return null;
    }

    @Override
    public final boolean isTrue() {
        return true;
    }

    @Override
    public final boolean isFalse() {
        return false;
    }
}
