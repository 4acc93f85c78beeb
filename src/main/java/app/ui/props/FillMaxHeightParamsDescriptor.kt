/*
 * Gives schema code index-based access to the single Float property fraction of
 * FillMaxHeightParams. Its PropertyDescriptor has index 0 and names this object as accessor, so
 * PropertyGet and PropertySet handle only dimension 0. The class and the property each carry an
 * argument-free annotation instance.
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
import expo.modules.ui.FillMaxHeightParams

object FillMaxHeightParamsDescriptor : PropertyAccessor {
    /**
     * The functions array lists component1 and the other data class members by name only.
     */
    val descriptor = ClassDescriptor(
        clazz = FillMaxHeightParams::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            // dimension 0
            PropertyDescriptor(
                name = "fraction",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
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
     * Returns fraction as a boxed Float. Any dimension but 0, for example 1, throws
     * IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(instance: Any?, dimension: Int): Any? {
        return when (dimension) {
            0 -> (instance as FillMaxHeightParams).fraction
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, dimension: Int, value: Any?) {
        when (dimension) {
            // The value must be a boxed Float: a Double 0.5 or null fails the cast, since no
            // conversion happens.
            0 -> (instance as FillMaxHeightParams).fraction = value as Float
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }
}
