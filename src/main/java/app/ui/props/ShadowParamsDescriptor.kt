/*
 * Gives schema code index-based access to the single Int property elevation of ShadowParams. Its
 * PropertyDescriptor has index 0 and points back to this object as accessor, so both PropertyGet
 * and PropertySet accept only dimension 0. The class and the property each carry an argument-free
 * annotation instance.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ShadowParams

object ShadowParamsDescriptor : PropertyAccessor {
    /**
     * The functions array records the data class member names, component1 through equals, without
     * accessors.
     */
    val descriptor = ClassDescriptor(
        clazz = ShadowParams::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            // dimension 0
            PropertyDescriptor(
                name = "elevation",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.intType,
                index = 0,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
        )
    )

    /**
     * Returns elevation as a boxed Int. Any other dimension throws IndexOutOfBoundsException with
     * that number as the message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, dimension: Int): Any? {
        return when (dimension) {
            0 -> (instance as ShadowParams).elevation
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, dimension: Int, value: Any?) {
        when (dimension) {
            // The value must be a boxed Int: a Long 4L, a Float 4.0 or null fails the cast rather
            // than being converted.
            0 -> (instance as ShadowParams).elevation = value as Int
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }
}
