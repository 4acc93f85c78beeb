/*
 * Holds shared value-handling constants, each built once with a distinct integer code, plus a
 * membership test over protobuf value lists. ValueFunction codes run from 11 to 17, ValueCallback
 * codes from 25 to 29 and IndexedValue codes from 0 to 6. findMatch answers with the shared
 * trueResult or falseResult from ValueResult rather than a plain boolean.
 */
package proto.values;

import callbacks.ValueCallback;

import com.google.protobuf.Internal;

import comparison.ComparatorKey;

import errors.UnreachableStateException;

import model.ValueHelper;
import model.ValueOrdering;

import proto.ProtoValue;

public abstract class ValueConstants {
    static {
        // Makes sure the shared results exist before the constants below are built.
        ValueFactory initialized = ValueResult.trueResult;
    }

    public static final ValueFunction kindG = new ValueFunction(17);
    public static final ValueFunction kindF = new ValueFunction(14);
    public static final ValueFunction kindE = new ValueFunction(15);
    public static final ValueFunction kindD = new ValueFunction(13);
    public static final ValueFunction kindC = new ValueFunction(11);
    public static final ValueFunction kindB = new ValueFunction(12);
    public static final ValueFunction kindA = new ValueFunction(16);
    public static final ValueCallback listKind = new ValueCallback(25);
    public static final IndexedValue valueI = new IndexedValue(1);
    public static final IndexedValue valueJ = new IndexedValue(2);
    public static final IndexedValue valueK = new IndexedValue(3);
    public static final IndexedValue valueL = new IndexedValue(4);
    public static final IndexedValue valueM = new IndexedValue(5);
    public static final IndexedValue valueN = new IndexedValue(6);
    public static final ValueCallback mapKind = new ValueCallback(26);
    public static final ValueCallback mapKindP = new ValueCallback(27);
    public static final ValueCallback mapKindQ = new ValueCallback(28);
    public static final ValueCallback mapKindR = new ValueCallback(29);
    public static final IndexedValue valueS = new IndexedValue(0);

    // Returns the true result when the list holds a value equal to the given one, else the false result.
    public static final ValueFactory findMatch(ProtoValue value, Internal.ProtobufList list) {
        // Linear scan that stops at the first element ValueHelper.valuesEqual accepts. An empty
        // list, or one with no equal element, gives falseResult only after every entry is checked.
        // Because the cast is unchecked, a list element that is not a ProtoValue throws
        // ClassCastException.
        for (ProtoValue element : (Internal.ProtobufList<ProtoValue>) list) {
            ComparatorKey comparatorKey = ValueOrdering.comparatorKey;
            boolean equal = ValueHelper.valuesEqual(value, element);
            if (equal) {
                return ValueResult.trueResult;
            }
            if (equal) {
                throw new UnreachableStateException(0);
            }
        }
        return ValueResult.falseResult;
    }
}
