/*
 * Gives schema code index-based get and set access to the four Int edges of ContentPadding, in the
 * order start, top, end, bottom. Callers pass each PropertyDescriptor's index as the dimension to
 * PropertyGet or PropertySet, which map it to a field through matching when branches. The class
 * and every property carry an argument-free annotation instance. A descriptor index and its branch
 * number must be changed together.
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
import expo.modules.ui.ContentPadding

object ContentPaddingDescriptor : PropertyAccessor {
    /**
     * Each property is tagged with PropertyAnnotation and typed intType, matching the Int casts in
     * PropertySet. The functions array only records the data class member names and visibility.
     */
    val descriptor = ClassDescriptor(
        clazz = ContentPadding::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            // dimension 0
            PropertyDescriptor(
                name = "start",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.intType,
                index = 0,
                accessor = this,
            ),
            // dimension 1
            PropertyDescriptor(
                name = "top",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.intType,
                index = 1,
                accessor = this,
            ),
            // dimension 2
            PropertyDescriptor(
                name = "end",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.intType,
                index = 2,
                accessor = this,
            ),
            // dimension 3
            PropertyDescriptor(
                name = "bottom",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.intType,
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
     * Returns the edge as a boxed Int, so dimension 1 on a padding with top 8 gives 8. Any
     * dimension other than 0 to 3 throws IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(instance: Any?, dimension: Int): Any? {
        return when (dimension) {
            0 -> (instance as ContentPadding).start
            1 -> (instance as ContentPadding).top
            2 -> (instance as ContentPadding).end
            3 -> (instance as ContentPadding).bottom
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, dimension: Int, value: Any?) {
        // The instance cast fails for anything but a ContentPadding, so nothing is written in that
        // case.
        when (dimension) {
            // Each value must already be a boxed Int: null fails the cast, and so do a Long 8L and
            // a Double 8.0, because the cast does not convert numbers.
            0 -> (instance as ContentPadding).start = value as Int
            1 -> (instance as ContentPadding).top = value as Int
            2 -> (instance as ContentPadding).end = value as Int
            3 -> (instance as ContentPadding).bottom = value as Int
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }
}
