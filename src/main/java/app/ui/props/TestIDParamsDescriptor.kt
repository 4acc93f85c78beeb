/*
 * Describes TestIDParams, which has a single nullable String property, testID, at index 0, and
 * reads or writes it by that number; any other index throws.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.TestIDParams
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

/** Property metadata and index-based accessors for [TestIDParams]. */
object TestIDParamsDescriptor : PropertyAccessor {

    /**
     * The one property entry names this object as its accessor, so its index 0 must match the
     * single branch in both methods below.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = expo.modules.ui.TestIDParams::class.java,
        annotations = arrayOf(
            AnnotationInstance(
                type = ClassAnnotation::class.java,
                arguments = mapOf()
            )
        ),
        properties = arrayOf(
            PropertyDescriptor(
                name = "testID",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = PropertyAnnotation::class.java,
                        arguments = mapOf()
                    )
                ),
                type = TypeFactory.nullableString,
                index = 0,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Returns testID from `this` when field is 0. If `this` is of another type the cast fails, and
     * a field of 1 throws IndexOutOfBoundsException with the message 1.
     */
    override fun `__pika$PropertyGet`(`this`: Any?, field: Int): Any? {
        return when (field) {
            0 -> (`this` as TestIDParams).testID
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

    /**
     * Writes value as testID when field is 0. The String? cast accepts null, and a non-String
     * value fails the cast before anything is stored.
     */
    override fun `__pika$PropertySet`(`this`: Any?, field: Int, value: Any?) {
        when (field) {
            0 -> (`this` as TestIDParams).testID = value as String?
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

}
