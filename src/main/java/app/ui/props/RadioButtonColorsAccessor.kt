/*
 * Gives index-based read and write access to the four nullable Color properties of
 * RadioButtonColors and publishes a ClassDescriptor that describes them. The getter and setter
 * dispatch on the same indices, 0 to 3, that the descriptor assigns. All four PropertyDescriptor
 * entries share the single accessor held in the companion. Adding a property means adding matching
 * branches to both methods plus a descriptor entry with the next index.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import expo.modules.ui.RadioButtonColors
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Reads and writes RadioButtonColors properties by their index in the descriptor.
class RadioButtonColorsAccessor : PropertyAccessor {
    /**
     * An index outside 0 to 3 throws IndexOutOfBoundsException with the index as its message. A
     * receiver of any other type fails the cast with ClassCastException.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? {
        return when (index) {
            0 -> (receiver as RadioButtonColors).selectedColor
            1 -> (receiver as RadioButtonColors).unselectedColor
            2 -> (receiver as RadioButtonColors).disabledSelectedColor
            3 -> (receiver as RadioButtonColors).disabledUnselectedColor
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Every branch casts to Color?, so null is accepted and stored. A value of another type, such
     * as a boxed Int color, fails with ClassCastException.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (receiver as RadioButtonColors).selectedColor = value as Color?
            1 -> (receiver as RadioButtonColors).unselectedColor = value as Color?
            2 -> (receiver as RadioButtonColors).disabledSelectedColor = value as Color?
            3 -> (receiver as RadioButtonColors).disabledUnselectedColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * This field must stay above descriptor because companion initializers run top to bottom.
         * Each PropertyDescriptor below reads it while descriptor is being built.
         */
        private val accessor = RadioButtonColorsAccessor()

        /**
         * The class is marked with ClassAnnotation and each property with PropertyAnnotation, both
         * with empty argument maps. Every property uses a nullable Color typeRef whose descriptor
         * argument is null. The functions array lists component1 to component4, one per property,
         * followed by copy, toString, hashCode and equals.
         */
        @JvmField
        val descriptor = ClassDescriptor(
            clazz = RadioButtonColors::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties = arrayOf(
                PropertyDescriptor(
                    name = "selectedColor",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeRef(Color::class.java, true, null),
                    index = 0,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "unselectedColor",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeRef(Color::class.java, true, null),
                    index = 1,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "disabledSelectedColor",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeRef(Color::class.java, true, null),
                    index = 2,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "disabledUnselectedColor",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeRef(Color::class.java, true, null),
                    index = 3,
                    accessor = accessor,
                ),
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
