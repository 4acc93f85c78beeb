/*
 * Gives code that works from a schema numbered read and write access to TextFieldColorsRecord's
 * forty-two nullable Color properties, and describes that class for it. Each PropertyDescriptor in
 * descriptor pairs a property name with an index and sets its accessor to this object. Code
 * holding a descriptor can therefore pass that index, with a record, to the getter or setter
 * below. Both methods and the descriptor's property array share one numbering from 0 to 41, so the
 * three tables must change together; a property added to one but not the others either throws
 * IndexOutOfBoundsException or reaches the wrong field. The object keeps no mutable state of its
 * own: every read or write acts directly on the record passed in, and descriptor is built once,
 * when the object is first initialized.
 */
package textfield.bridge

import android.graphics.Color
import app.schema.ClassAnnotation
import expo.modules.ui.textfield.TextFieldColorsRecord
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Index-based property access and class descriptor for TextFieldColorsRecord.
object TextFieldColorsProperties : PropertyAccessor {
    /**
     * Reads the property of obj chosen by index and returns the field value as Any?, unconverted,
     * so a colour field holding null comes back as null. Only indexes 0 through 41 have branches;
     * anything else, such as -1 or 42, reaches the else branch and throws
     * IndexOutOfBoundsException with the index as its message. The cast on obj is repeated in
     * every branch, so passing null or an object of another type fails with an exception at the
     * cast instead of returning a value. The index is matched first, so an out-of-range index
     * throws before obj is examined at all.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        // Indexes come in groups of four, always ordered focused, unfocused, disabled, error. Text
        // colours take 0 to 3, so errorTextColor sits at 0 + 3 = 3.
        0 -> (obj as TextFieldColorsRecord).focusedTextColor
        // Within every quartet the state offsets are fixed: focused 0, unfocused 1, disabled 2,
        // error 3. Reordering the states in one group but not in the setter and descriptor would
        // make a name resolve to a different field than its index reaches.
        1 -> (obj as TextFieldColorsRecord).unfocusedTextColor
        2 -> (obj as TextFieldColorsRecord).disabledTextColor
        3 -> (obj as TextFieldColorsRecord).errorTextColor
        // Container colours form the second quartet, 4 to 7: base 4 plus the state offset, so
        // disabledContainerColor is 4 + 2 = 6.
        4 -> (obj as TextFieldColorsRecord).focusedContainerColor
        5 -> (obj as TextFieldColorsRecord).unfocusedContainerColor
        6 -> (obj as TextFieldColorsRecord).disabledContainerColor
        7 -> (obj as TextFieldColorsRecord).errorContainerColor
        // The cursor pair breaks the four-state pattern. Only a plain and an error cursor colour
        // exist, at 8 and 9, with no focused, unfocused or disabled variants. Every quartet after
        // this point therefore starts two places earlier than 4 × its group position would give.
        // For example, indicator colours start at 10, not 12.
        8 -> (obj as TextFieldColorsRecord).cursorColor
        // errorCursorColor is the only error-state colour outside a quartet, so it cannot be
        // located with the base-plus-offset rule used by the other groups.
        9 -> (obj as TextFieldColorsRecord).errorCursorColor
        // From here on, each quartet's base is 10 + 4 × k, with k counted from 0 at the indicator
        // group. An index i from 10 upward decodes as group (i - 10) / 4 and state (i - 10) % 4.
        // Indicator colours are k = 0, covering 10 to 13, so errorIndicatorColor is 10 + 3 = 13.
        10 -> (obj as TextFieldColorsRecord).focusedIndicatorColor
        11 -> (obj as TextFieldColorsRecord).unfocusedIndicatorColor
        12 -> (obj as TextFieldColorsRecord).disabledIndicatorColor
        13 -> (obj as TextFieldColorsRecord).errorIndicatorColor
        // Leading icon colours are k = 1: base 10 + 4 = 14, so unfocusedLeadingIconColor is 14 + 1
        // = 15.
        14 -> (obj as TextFieldColorsRecord).focusedLeadingIconColor
        15 -> (obj as TextFieldColorsRecord).unfocusedLeadingIconColor
        16 -> (obj as TextFieldColorsRecord).disabledLeadingIconColor
        17 -> (obj as TextFieldColorsRecord).errorLeadingIconColor
        // Trailing icon colours are k = 2, base 18. They mirror the leading icon quartet in the
        // same state order, so errorTrailingIconColor is 18 + 3 = 21.
        18 -> (obj as TextFieldColorsRecord).focusedTrailingIconColor
        19 -> (obj as TextFieldColorsRecord).unfocusedTrailingIconColor
        20 -> (obj as TextFieldColorsRecord).disabledTrailingIconColor
        21 -> (obj as TextFieldColorsRecord).errorTrailingIconColor
        // Label colours are k = 3, base 22, running from focusedLabelColor at 22 to
        // errorLabelColor at 25.
        22 -> (obj as TextFieldColorsRecord).focusedLabelColor
        23 -> (obj as TextFieldColorsRecord).unfocusedLabelColor
        24 -> (obj as TextFieldColorsRecord).disabledLabelColor
        25 -> (obj as TextFieldColorsRecord).errorLabelColor
        // Placeholder colours are k = 4, base 26. Decoding 27 gives (27 - 10) / 4 = 4 and (27 -
        // 10) % 4 = 1, which is unfocusedPlaceholderColor on the next line, and
        // disabledPlaceholderColor is 26 + 2 = 28.
        26 -> (obj as TextFieldColorsRecord).focusedPlaceholderColor
        27 -> (obj as TextFieldColorsRecord).unfocusedPlaceholderColor
        28 -> (obj as TextFieldColorsRecord).disabledPlaceholderColor
        29 -> (obj as TextFieldColorsRecord).errorPlaceholderColor
        // Supporting text colours are k = 5, base 30, so errorSupportingTextColor is 30 + 3 = 33.
        30 -> (obj as TextFieldColorsRecord).focusedSupportingTextColor
        31 -> (obj as TextFieldColorsRecord).unfocusedSupportingTextColor
        32 -> (obj as TextFieldColorsRecord).disabledSupportingTextColor
        33 -> (obj as TextFieldColorsRecord).errorSupportingTextColor
        // Prefix colours are k = 6, base 34; focusedPrefixColor, with offset 0, sits on the base
        // itself.
        34 -> (obj as TextFieldColorsRecord).focusedPrefixColor
        35 -> (obj as TextFieldColorsRecord).unfocusedPrefixColor
        36 -> (obj as TextFieldColorsRecord).disabledPrefixColor
        37 -> (obj as TextFieldColorsRecord).errorPrefixColor
        // Suffix colours are the last quartet, k = 7, base 38, covering 38 to 41.
        38 -> (obj as TextFieldColorsRecord).focusedSuffixColor
        39 -> (obj as TextFieldColorsRecord).unfocusedSuffixColor
        40 -> (obj as TextFieldColorsRecord).disabledSuffixColor
        // 41 is the highest index and equals the descriptor's property count minus one, 42 - 1. A
        // new property would take 42, and it would need a branch here, a branch in the setter and
        // a PropertyDescriptor with that index.
        41 -> (obj as TextFieldColorsRecord).errorSuffixColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Writes value into the property of obj chosen by index. It uses the same numbering as the
     * getter, so after a successful write at some index, the getter returns that value for the
     * same index on the same record. value must be null or an android.graphics.Color. Null is
     * accepted and stored, while any other type fails the cast with ClassCastException. An index
     * outside 0 to 41 throws IndexOutOfBoundsException before either cast runs. The record is
     * changed in place, so every holder of that object sees the new value.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        // when is used as a statement here, so the branches yield no result and the method returns
        // nothing. A caller observes only the changed field or a thrown exception.
        when (index) {
            // The receiver cast on obj is evaluated before the cast on value, so a wrong record
            // type is reported first. If obj is right but value is not a Color, the cast fails
            // before the assignment, and the field keeps its previous value. Every later branch
            // has this same two-cast shape, and only the field it targets differs.
            0 -> (obj as TextFieldColorsRecord).focusedTextColor = value as Color?
            1 -> (obj as TextFieldColorsRecord).unfocusedTextColor = value as Color?
            2 -> (obj as TextFieldColorsRecord).disabledTextColor = value as Color?
            3 -> (obj as TextFieldColorsRecord).errorTextColor = value as Color?
            4 -> (obj as TextFieldColorsRecord).focusedContainerColor = value as Color?
            5 -> (obj as TextFieldColorsRecord).unfocusedContainerColor = value as Color?
            6 -> (obj as TextFieldColorsRecord).disabledContainerColor = value as Color?
            7 -> (obj as TextFieldColorsRecord).errorContainerColor = value as Color?
            8 -> (obj as TextFieldColorsRecord).cursorColor = value as Color?
            9 -> (obj as TextFieldColorsRecord).errorCursorColor = value as Color?
            10 -> (obj as TextFieldColorsRecord).focusedIndicatorColor = value as Color?
            11 -> (obj as TextFieldColorsRecord).unfocusedIndicatorColor = value as Color?
            12 -> (obj as TextFieldColorsRecord).disabledIndicatorColor = value as Color?
            13 -> (obj as TextFieldColorsRecord).errorIndicatorColor = value as Color?
            14 -> (obj as TextFieldColorsRecord).focusedLeadingIconColor = value as Color?
            15 -> (obj as TextFieldColorsRecord).unfocusedLeadingIconColor = value as Color?
            16 -> (obj as TextFieldColorsRecord).disabledLeadingIconColor = value as Color?
            17 -> (obj as TextFieldColorsRecord).errorLeadingIconColor = value as Color?
            18 -> (obj as TextFieldColorsRecord).focusedTrailingIconColor = value as Color?
            19 -> (obj as TextFieldColorsRecord).unfocusedTrailingIconColor = value as Color?
            20 -> (obj as TextFieldColorsRecord).disabledTrailingIconColor = value as Color?
            21 -> (obj as TextFieldColorsRecord).errorTrailingIconColor = value as Color?
            22 -> (obj as TextFieldColorsRecord).focusedLabelColor = value as Color?
            23 -> (obj as TextFieldColorsRecord).unfocusedLabelColor = value as Color?
            24 -> (obj as TextFieldColorsRecord).disabledLabelColor = value as Color?
            25 -> (obj as TextFieldColorsRecord).errorLabelColor = value as Color?
            26 -> (obj as TextFieldColorsRecord).focusedPlaceholderColor = value as Color?
            27 -> (obj as TextFieldColorsRecord).unfocusedPlaceholderColor = value as Color?
            28 -> (obj as TextFieldColorsRecord).disabledPlaceholderColor = value as Color?
            29 -> (obj as TextFieldColorsRecord).errorPlaceholderColor = value as Color?
            30 -> (obj as TextFieldColorsRecord).focusedSupportingTextColor = value as Color?
            31 -> (obj as TextFieldColorsRecord).unfocusedSupportingTextColor = value as Color?
            32 -> (obj as TextFieldColorsRecord).disabledSupportingTextColor = value as Color?
            33 -> (obj as TextFieldColorsRecord).errorSupportingTextColor = value as Color?
            34 -> (obj as TextFieldColorsRecord).focusedPrefixColor = value as Color?
            35 -> (obj as TextFieldColorsRecord).unfocusedPrefixColor = value as Color?
            36 -> (obj as TextFieldColorsRecord).disabledPrefixColor = value as Color?
            37 -> (obj as TextFieldColorsRecord).errorPrefixColor = value as Color?
            38 -> (obj as TextFieldColorsRecord).focusedSuffixColor = value as Color?
            39 -> (obj as TextFieldColorsRecord).unfocusedSuffixColor = value as Color?
            40 -> (obj as TextFieldColorsRecord).disabledSuffixColor = value as Color?
            41 -> (obj as TextFieldColorsRecord).errorSuffixColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    @JvmField
    val descriptor = ClassDescriptor(
        clazz = TextFieldColorsRecord::class.java,
        annotations = arrayOf(
            AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
        ),
        properties = arrayOf(
            PropertyDescriptor(
                name = "focusedTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 0,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 1,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 2,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 3,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedContainerColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 4,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedContainerColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 5,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledContainerColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 6,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorContainerColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 7,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "cursorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 8,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorCursorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 9,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedIndicatorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 10,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedIndicatorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 11,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledIndicatorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 12,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorIndicatorColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 13,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedLeadingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 14,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedLeadingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 15,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledLeadingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 16,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorLeadingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 17,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedTrailingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 18,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedTrailingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 19,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledTrailingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 20,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorTrailingIconColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 21,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedLabelColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 22,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedLabelColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 23,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledLabelColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 24,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorLabelColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 25,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedPlaceholderColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 26,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedPlaceholderColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 27,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledPlaceholderColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 28,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorPlaceholderColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 29,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedSupportingTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 30,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedSupportingTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 31,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledSupportingTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 32,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorSupportingTextColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 33,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedPrefixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 34,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedPrefixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 35,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledPrefixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 36,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorPrefixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 37,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "focusedSuffixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 38,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "unfocusedSuffixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 39,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "disabledSuffixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 40,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "errorSuffixColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 41,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component6", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component7", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component8", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component9", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component10", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component11", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component12", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component13", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component14", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component15", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component16", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component17", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component18", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component19", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component20", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component21", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component22", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component23", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component24", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component25", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component26", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component27", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component28", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component29", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component30", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component31", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component32", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component33", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component34", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component35", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component36", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component37", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component38", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component39", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component40", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component41", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component42", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
        ),
    )
}
