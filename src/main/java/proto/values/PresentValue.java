/*
 * Shared singleton result that carries no value: getValue gives null, isTrue reports false and
 * isFalse true, the reverse of AbsentValue.
 */
package proto.values;

import proto.ProtoValue;

public final class PresentValue extends ValueResult {
    public static final PresentValue INSTANCE = new PresentValue();

    @Override
    public final ProtoValue getValue() {
        return null;
    }

    @Override
    public final boolean isTrue() {
        return false;
    }

    @Override
    public final boolean isFalse() {
        return true;
    }
}
