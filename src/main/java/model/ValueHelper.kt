/*
 * Compares Firestore proto values recursively: numbers across integer and double kinds, arrays
 * element by element, maps key by key, and everything else by proto equality.
 */
package model

import proto.ProtoValue

/** Firestore's common values and value equality (numbers compare by value, integer or double). */
object ValueHelper {
    @JvmField
    val trueValue: ProtoValue = ProtoValue.of(true)

    @JvmField
    val falseValue: ProtoValue = ProtoValue.of(false)

    @JvmField
    val nullValue: ProtoValue = ProtoValue.ofNull()

    private fun isNumber(value: ProtoValue) = value.kindNumber == ProtoValue.INTEGER || value.kindNumber == ProtoValue.DOUBLE

    @JvmStatic
    fun valuesEqual(left: ProtoValue, right: ProtoValue): Boolean {
        if (isNumber(left) && isNumber(right)) {
            // Two integers compare as Long, so no precision is lost by converting them to double.
            if (left.kindNumber == ProtoValue.INTEGER && right.kindNumber == ProtoValue.INTEGER) return left.integerValue == right.integerValue
            // Mixed kinds compare as doubles, so integer 3 equals double 3.0.
            val l = if (left.kindNumber == ProtoValue.INTEGER) left.integerValue.toDouble() else left.doubleValue
            val r = if (right.kindNumber == ProtoValue.INTEGER) right.integerValue.toDouble() else right.doubleValue
            return l == r
        }
        if (left.kindNumber == ProtoValue.ARRAY && right.kindNumber == ProtoValue.ARRAY) {
            val l = left.listValue.valuesList
            val r = right.listValue.valuesList
            // Sizes are checked first, so indexing r never goes out of range.
            return l.size == r.size && l.indices.all { valuesEqual(l[it], r[it]) }
        }
        if (left.kindNumber == ProtoValue.MAP && right.kindNumber == ProtoValue.MAP) {
            val l = left.structValue.fieldsMap
            val r = right.structValue.fieldsMap
            // Equal key sets make getValue safe for every key of l.
            return l.keys == r.keys && l.all { (key, value) -> valuesEqual(value, r.getValue(key)) }
        }
        return left == right
    }
}
