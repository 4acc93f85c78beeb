/*
 * Describes InputChipColors to the app.schema layer as a ClassDescriptor with eight nullable Color
 * properties, each tagged with a PropertyAnnotation, and it supplies an accessor that reads and
 * writes those properties by integer index. A caller looks up a PropertyDescriptor, takes its
 * index (0 to 7) and passes that index with the target object to the get or set method of the
 * shared accessor. The index stored in each descriptor must match the branch with the same number
 * in both when expressions. If one side is reordered without the other, the wrong color is read or
 * written.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.InputChipColors
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/**
 * Holds no state of its own, so the single companion instance can serve every InputChipColors
 * object.
 */
class InputChipColorsSpec : PropertyAccessor {
    /**
     * Each branch casts obj to InputChipColors, so an object of another type fails with
     * ClassCastException. For example, index 4 returns selectedContainerColor, while index 8 or -1
     * throws IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(obj: Any?, propertyIndex: Int): Any? = when (propertyIndex) {
        0 -> (obj as InputChipColors).containerColor
        1 -> (obj as InputChipColors).labelColor
        2 -> (obj as InputChipColors).leadingIconColor
        3 -> (obj as InputChipColors).trailingIconColor
        4 -> (obj as InputChipColors).selectedContainerColor
        5 -> (obj as InputChipColors).selectedLabelColor
        6 -> (obj as InputChipColors).selectedLeadingIconColor
        7 -> (obj as InputChipColors).selectedTrailingIconColor
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
    /**
     * The value is cast to Color?, so null is accepted and clears that color. A non-Color value
     * throws ClassCastException before the assignment takes place, and an index outside 0 to 7
     * throws IndexOutOfBoundsException.
     */
    override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (obj as InputChipColors).containerColor = value as Color?
            1 -> (obj as InputChipColors).labelColor = value as Color?
            2 -> (obj as InputChipColors).leadingIconColor = value as Color?
            3 -> (obj as InputChipColors).trailingIconColor = value as Color?
            4 -> (obj as InputChipColors).selectedContainerColor = value as Color?
            5 -> (obj as InputChipColors).selectedLabelColor = value as Color?
            6 -> (obj as InputChipColors).selectedLeadingIconColor = value as Color?
            7 -> (obj as InputChipColors).selectedTrailingIconColor = value as Color?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
    /**
     * Both members are built once, when the companion object is initialized, and are then reused
     * for every lookup.
     */
    companion object {
        // One accessor instance is shared by all property descriptors.
        private val accessor = InputChipColorsSpec()

        /**
         * The class carries one ClassAnnotation with no arguments and declares no functions. The
         * properties are listed in index order, so position i in the array, the index argument i
         * and branch i of get and set all name the same field.
         */
        val descriptor: ClassDescriptor = ClassDescriptor(
            clazz = InputChipColors::class.java,
            annotations = arrayOf(
                AnnotationInstance(ClassAnnotation::class.java, mapOf()),
            ),
            properties = arrayOf(
                PropertyDescriptor("containerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 0, accessor = accessor),
                PropertyDescriptor("labelColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 1, accessor = accessor),
                PropertyDescriptor("leadingIconColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 2, accessor = accessor),
                PropertyDescriptor("trailingIconColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 3, accessor = accessor),
                PropertyDescriptor("selectedContainerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 4, accessor = accessor),
                PropertyDescriptor("selectedLabelColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 5, accessor = accessor),
                PropertyDescriptor("selectedLeadingIconColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 6, accessor = accessor),
                PropertyDescriptor("selectedTrailingIconColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf())), TypeFactory.create(Color::class.java, true, null), 7, accessor = accessor),
            ),
            functions = TypeDescriptors.emptyDescriptors,
        )
    }
}
