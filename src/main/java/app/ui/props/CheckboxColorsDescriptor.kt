/*
 * Describes the six color properties of CheckboxColors as data and reads or writes them by number.
 * The descriptor field lists each property with its name, type, annotation and an index, and names
 * this object as the accessor. Code holding a property entry can therefore pass the index back to
 * the get and set methods here. Those methods map the same indices, 0 through 5, to the same
 * properties in the same order, and any other index throws.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.CheckboxColors
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

/** Property metadata and index-based accessors for [CheckboxColors]. */
object CheckboxColorsDescriptor : PropertyAccessor {

    /**
     * Built once when the object is first used, and each property entry points back to this
     * object. An entry's index only has meaning together with the when branches below, so
     * renumbering an entry without matching both methods would send its reads and writes to a
     * different property.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = expo.modules.ui.CheckboxColors::class.java,
        annotations = arrayOf(
            AnnotationInstance(
                type = ClassAnnotation::class.java,
                arguments = mapOf()
            )
        ),
        properties = arrayOf(
            PropertyDescriptor(
                name = "checkedColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "disabledCheckedColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "uncheckedColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 2,
                accessor = this
            ),
            PropertyDescriptor(
                name = "disabledUncheckedColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 3,
                accessor = this
            ),
            PropertyDescriptor(
                name = "checkmarkColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 4,
                accessor = this
            ),
            PropertyDescriptor(
                name = "disabledIndeterminateColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.classType(Color::class.java, true, null),
                index = 5,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component6", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Returns the property whose index is field from the object passed as `this`; a color property
     * that holds null comes back as null.
     */
    override fun `__pika$PropertyGet`(`this`: Any?, field: Int): Any? {
        // Each branch casts `this` to CheckboxColors on its own, so an object of another type
        // fails the cast before any property is read. A field of 6 or -1 reaches the else branch
        // and throws IndexOutOfBoundsException carrying that number.
        return when (field) {
            // Index 0 here must stay equal to the index given to checkedColor in descriptor.
            0 -> (`this` as CheckboxColors).checkedColor
            1 -> (`this` as CheckboxColors).disabledCheckedColor
            2 -> (`this` as CheckboxColors).uncheckedColor
            3 -> (`this` as CheckboxColors).disabledUncheckedColor
            4 -> (`this` as CheckboxColors).checkmarkColor
            // Index 5 is the last one; descriptor lists exactly six properties, so the valid
            // indices are 0 through 5.
            5 -> (`this` as CheckboxColors).disabledIndeterminateColor
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

    /**
     * Writes value into the property numbered field on `this`, using the same numbering as the
     * getter, so a get followed by a set with the same index round-trips a property.
     */
    override fun `__pika$PropertySet`(`this`: Any?, field: Int, value: Any?) {
        // Each branch casts the value to Color?, so null is accepted and stored. A value of
        // another type fails the cast before the assignment and leaves the property unchanged.
        when (field) {
            // As in the getter, an index outside 0 to 5 throws IndexOutOfBoundsException and
            // nothing is written.
            0 -> (`this` as CheckboxColors).checkedColor = value as Color?
            1 -> (`this` as CheckboxColors).disabledCheckedColor = value as Color?
            2 -> (`this` as CheckboxColors).uncheckedColor = value as Color?
            3 -> (`this` as CheckboxColors).disabledUncheckedColor = value as Color?
            4 -> (`this` as CheckboxColors).checkmarkColor = value as Color?
            5 -> (`this` as CheckboxColors).disabledIndeterminateColor = value as Color?
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

}
