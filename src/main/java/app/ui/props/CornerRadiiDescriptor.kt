/*
 * Gives schema code index-based get and set access to the four Float corner radii of CornerRadii.
 * The order is topStart, topEnd, bottomStart, bottomEnd, so index 2 is bottomStart and not the
 * corner diagonal to topStart's neighbour. Callers pass a PropertyDescriptor's index as the
 * dimension to PropertyGet or PropertySet. The indices in the descriptor must match the when
 * branches.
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
import expo.modules.ui.CornerRadii

object CornerRadiiDescriptor : PropertyAccessor {
    /**
     * Every property is tagged with PropertyAnnotation and typed floatType, matching the Float
     * casts in PropertySet. The functions array only lists the data class member names.
     */
    val descriptor = ClassDescriptor(
        clazz = CornerRadii::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            // dimension 0
            PropertyDescriptor(
                name = "topStart",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 0,
                accessor = this,
            ),
            // dimension 1
            PropertyDescriptor(
                name = "topEnd",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 1,
                accessor = this,
            ),
            // dimension 2
            PropertyDescriptor(
                name = "bottomStart",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 2,
                accessor = this,
            ),
            // dimension 3
            PropertyDescriptor(
                name = "bottomEnd",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 3,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
        )
    )

    /**
     * Returns the radius as a boxed Float, so dimension 3 gives bottomEnd. Dimensions outside 0 to
     * 3 throw IndexOutOfBoundsException carrying the number.
     */
    override fun `__pika$PropertyGet`(instance: Any?, dimension: Int): Any? {
        return when (dimension) {
            0 -> (instance as CornerRadii).topStart
            1 -> (instance as CornerRadii).topEnd
            2 -> (instance as CornerRadii).bottomStart
            3 -> (instance as CornerRadii).bottomEnd
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, dimension: Int, value: Any?) {
        // A non-CornerRadii instance fails the cast before any field changes.
        when (dimension) {
            // Each value must be a boxed Float: a Double 4.0, an Int 4 or null all fail the cast,
            // because no numeric conversion happens.
            0 -> (instance as CornerRadii).topStart = value as Float
            1 -> (instance as CornerRadii).topEnd = value as Float
            2 -> (instance as CornerRadii).bottomStart = value as Float
            3 -> (instance as CornerRadii).bottomEnd = value as Float
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }
}
