/*
 * Maps integer slots 0 through 36 to the 37 color properties of a DateTimePickerColorOverrides
 * object, so generic code can read or write any of them without naming the property. The companion
 * builds one ClassDescriptor, and each of its PropertyDescriptor entries pairs a property name
 * with a slot number and the shared adapter. Three lists use the same order: the descriptor
 * entries, the getter branches and the setter branches. Because of this, the slot stored in a
 * descriptor entry selects the same property in both the get and the set method.
 */
package props

import android.graphics.Color
import expo.modules.ui.DateTimePickerColorOverrides
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

// Reads and writes the color properties of DateTimePickerColorOverrides by their index in the descriptor.
class ColorOverridesAdapter : PropertyAccessor {
    /**
     * Returns the property whose slot matches index, read from self. The cast sits inside each
     * branch, so an index outside 0..36 fails with IndexOutOfBoundsException before self is looked
     * at. A self of another class fails with ClassCastException only when the index is valid. A
     * null self also fails the cast, because the target type is non-null. Whatever the property
     * holds, including null, is returned unchanged as Any?.
     */
    override fun `__pika$PropertyGet`(self: Any?, index: Int): Any? {
        // Slot numbers must equal the numbers passed to PropertyDescriptor in the companion. For
        // example, slot 0 reads containerColor, and descriptor entry 0 is also named
        // containerColor. Adding or moving a property therefore means renumbering all three lists
        // together, or names and values will pair up wrongly without any error.
        return when (index) {
            0 -> (self as DateTimePickerColorOverrides).containerColor
            1 -> (self as DateTimePickerColorOverrides).titleContentColor
            2 -> (self as DateTimePickerColorOverrides).headlineContentColor
            3 -> (self as DateTimePickerColorOverrides).weekdayContentColor
            4 -> (self as DateTimePickerColorOverrides).subheadContentColor
            5 -> (self as DateTimePickerColorOverrides).navigationContentColor
            6 -> (self as DateTimePickerColorOverrides).yearContentColor
            7 -> (self as DateTimePickerColorOverrides).disabledYearContentColor
            8 -> (self as DateTimePickerColorOverrides).currentYearContentColor
            9 -> (self as DateTimePickerColorOverrides).selectedYearContentColor
            10 -> (self as DateTimePickerColorOverrides).disabledSelectedYearContentColor
            11 -> (self as DateTimePickerColorOverrides).selectedYearContainerColor
            12 -> (self as DateTimePickerColorOverrides).disabledSelectedYearContainerColor
            13 -> (self as DateTimePickerColorOverrides).dayContentColor
            14 -> (self as DateTimePickerColorOverrides).disabledDayContentColor
            15 -> (self as DateTimePickerColorOverrides).selectedDayContentColor
            16 -> (self as DateTimePickerColorOverrides).disabledSelectedDayContentColor
            17 -> (self as DateTimePickerColorOverrides).selectedDayContainerColor
            18 -> (self as DateTimePickerColorOverrides).disabledSelectedDayContainerColor
            19 -> (self as DateTimePickerColorOverrides).todayContentColor
            // Worked pairing: descriptor entry 20 is named todayDateBorderColor, and setter branch
            // 20 writes the same property. So set(self, 20, c) followed by get(self, 20) returns
            // c.
            20 -> (self as DateTimePickerColorOverrides).todayDateBorderColor
            21 -> (self as DateTimePickerColorOverrides).dayInSelectionRangeContentColor
            22 -> (self as DateTimePickerColorOverrides).dayInSelectionRangeContainerColor
            23 -> (self as DateTimePickerColorOverrides).dividerColor
            24 -> (self as DateTimePickerColorOverrides).clockDialColor
            25 -> (self as DateTimePickerColorOverrides).clockDialSelectedContentColor
            26 -> (self as DateTimePickerColorOverrides).clockDialUnselectedContentColor
            27 -> (self as DateTimePickerColorOverrides).selectorColor
            28 -> (self as DateTimePickerColorOverrides).periodSelectorBorderColor
            29 -> (self as DateTimePickerColorOverrides).periodSelectorSelectedContainerColor
            30 -> (self as DateTimePickerColorOverrides).periodSelectorUnselectedContainerColor
            31 -> (self as DateTimePickerColorOverrides).periodSelectorSelectedContentColor
            32 -> (self as DateTimePickerColorOverrides).periodSelectorUnselectedContentColor
            33 -> (self as DateTimePickerColorOverrides).timeSelectorSelectedContainerColor
            34 -> (self as DateTimePickerColorOverrides).timeSelectorUnselectedContainerColor
            35 -> (self as DateTimePickerColorOverrides).timeSelectorSelectedContentColor
            // Slot 36 is the last valid index, giving 37 slots in total. Index 37, or any negative
            // index, reaches the else branch below, and the exception message is only the index as
            // text, for example "37".
            36 -> (self as DateTimePickerColorOverrides).timeSelectorUnselectedContentColor
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Writes value into the property at slot index, using the same numbering as the getter. The
     * index is checked first, so a bad index throws before either cast runs. A successful call
     * returns nothing, and the next get on the same slot sees the new value.
     */
    override fun `__pika$PropertySet`(self: Any?, index: Int, value: Any?) {
        // The else branch is the only path that signals a bad index. A matched branch simply
        // returns after its assignment.
        when (index) {
            // The cast to Color? lets null through, so set(self, 0, null) stores null in
            // containerColor. A non-null value of any other class, such as a boxed Int, throws
            // ClassCastException and is not converted. The receiver and value casts both finish
            // before the assignment, so a failed cast leaves the property unchanged.
            0 -> (self as DateTimePickerColorOverrides).containerColor = value as Color?
            1 -> (self as DateTimePickerColorOverrides).titleContentColor = value as Color?
            2 -> (self as DateTimePickerColorOverrides).headlineContentColor = value as Color?
            3 -> (self as DateTimePickerColorOverrides).weekdayContentColor = value as Color?
            4 -> (self as DateTimePickerColorOverrides).subheadContentColor = value as Color?
            5 -> (self as DateTimePickerColorOverrides).navigationContentColor = value as Color?
            6 -> (self as DateTimePickerColorOverrides).yearContentColor = value as Color?
            7 -> (self as DateTimePickerColorOverrides).disabledYearContentColor = value as Color?
            8 -> (self as DateTimePickerColorOverrides).currentYearContentColor = value as Color?
            9 -> (self as DateTimePickerColorOverrides).selectedYearContentColor = value as Color?
            10 -> (self as DateTimePickerColorOverrides).disabledSelectedYearContentColor = value as Color?
            11 -> (self as DateTimePickerColorOverrides).selectedYearContainerColor = value as Color?
            12 -> (self as DateTimePickerColorOverrides).disabledSelectedYearContainerColor = value as Color?
            13 -> (self as DateTimePickerColorOverrides).dayContentColor = value as Color?
            14 -> (self as DateTimePickerColorOverrides).disabledDayContentColor = value as Color?
            15 -> (self as DateTimePickerColorOverrides).selectedDayContentColor = value as Color?
            16 -> (self as DateTimePickerColorOverrides).disabledSelectedDayContentColor = value as Color?
            17 -> (self as DateTimePickerColorOverrides).selectedDayContainerColor = value as Color?
            18 -> (self as DateTimePickerColorOverrides).disabledSelectedDayContainerColor = value as Color?
            19 -> (self as DateTimePickerColorOverrides).todayContentColor = value as Color?
            20 -> (self as DateTimePickerColorOverrides).todayDateBorderColor = value as Color?
            21 -> (self as DateTimePickerColorOverrides).dayInSelectionRangeContentColor = value as Color?
            22 -> (self as DateTimePickerColorOverrides).dayInSelectionRangeContainerColor = value as Color?
            23 -> (self as DateTimePickerColorOverrides).dividerColor = value as Color?
            24 -> (self as DateTimePickerColorOverrides).clockDialColor = value as Color?
            25 -> (self as DateTimePickerColorOverrides).clockDialSelectedContentColor = value as Color?
            26 -> (self as DateTimePickerColorOverrides).clockDialUnselectedContentColor = value as Color?
            27 -> (self as DateTimePickerColorOverrides).selectorColor = value as Color?
            28 -> (self as DateTimePickerColorOverrides).periodSelectorBorderColor = value as Color?
            29 -> (self as DateTimePickerColorOverrides).periodSelectorSelectedContainerColor = value as Color?
            30 -> (self as DateTimePickerColorOverrides).periodSelectorUnselectedContainerColor = value as Color?
            31 -> (self as DateTimePickerColorOverrides).periodSelectorSelectedContentColor = value as Color?
            32 -> (self as DateTimePickerColorOverrides).periodSelectorUnselectedContentColor = value as Color?
            33 -> (self as DateTimePickerColorOverrides).timeSelectorSelectedContainerColor = value as Color?
            34 -> (self as DateTimePickerColorOverrides).timeSelectorUnselectedContainerColor = value as Color?
            35 -> (self as DateTimePickerColorOverrides).timeSelectorSelectedContentColor = value as Color?
            36 -> (self as DateTimePickerColorOverrides).timeSelectorUnselectedContentColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Holds the single shared adapter and the descriptor built from it. Both are created once,
     * when the companion object is first initialized.
     */
    companion object {
        /**
         * This must stay declared above descriptor. Companion properties initialize in source
         * order, so if it came later, every PropertyDescriptor would be built while adapter was
         * still null. One instance serves all 37 entries because the class has no fields of its
         * own, and each call works only on the self it is given.
         */
        private val adapter = ColorOverridesAdapter()

        @JvmField
        val descriptor = ClassDescriptor(
            DateTimePickerColorOverrides::class.java,
            arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            arrayOf(
                PropertyDescriptor("containerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 0, adapter),
                PropertyDescriptor("titleContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 1, adapter),
                PropertyDescriptor("headlineContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 2, adapter),
                PropertyDescriptor("weekdayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 3, adapter),
                PropertyDescriptor("subheadContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 4, adapter),
                PropertyDescriptor("navigationContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 5, adapter),
                PropertyDescriptor("yearContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 6, adapter),
                PropertyDescriptor("disabledYearContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 7, adapter),
                PropertyDescriptor("currentYearContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 8, adapter),
                PropertyDescriptor("selectedYearContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 9, adapter),
                PropertyDescriptor("disabledSelectedYearContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 10, adapter),
                PropertyDescriptor("selectedYearContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 11, adapter),
                PropertyDescriptor("disabledSelectedYearContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 12, adapter),
                PropertyDescriptor("dayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 13, adapter),
                PropertyDescriptor("disabledDayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 14, adapter),
                PropertyDescriptor("selectedDayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 15, adapter),
                PropertyDescriptor("disabledSelectedDayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 16, adapter),
                PropertyDescriptor("selectedDayContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 17, adapter),
                PropertyDescriptor("disabledSelectedDayContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 18, adapter),
                PropertyDescriptor("todayContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 19, adapter),
                PropertyDescriptor("todayDateBorderColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 20, adapter),
                PropertyDescriptor("dayInSelectionRangeContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 21, adapter),
                PropertyDescriptor("dayInSelectionRangeContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 22, adapter),
                PropertyDescriptor("dividerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 23, adapter),
                PropertyDescriptor("clockDialColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 24, adapter),
                PropertyDescriptor("clockDialSelectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 25, adapter),
                PropertyDescriptor("clockDialUnselectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 26, adapter),
                PropertyDescriptor("selectorColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 27, adapter),
                PropertyDescriptor("periodSelectorBorderColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 28, adapter),
                PropertyDescriptor("periodSelectorSelectedContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 29, adapter),
                PropertyDescriptor("periodSelectorUnselectedContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 30, adapter),
                PropertyDescriptor("periodSelectorSelectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 31, adapter),
                PropertyDescriptor("periodSelectorUnselectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 32, adapter),
                PropertyDescriptor("timeSelectorSelectedContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 33, adapter),
                PropertyDescriptor("timeSelectorUnselectedContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 34, adapter),
                PropertyDescriptor("timeSelectorSelectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 35, adapter),
                PropertyDescriptor("timeSelectorUnselectedContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.create(Color::class.java, true, null), 36, adapter)
            ),
            TypeDescriptors.DEFAULT
        )
    }
}
