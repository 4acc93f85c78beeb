/*
 * Gives index-based access to the single spacedBy property of HorizontalArrangementCustom,
 * describing it at index 0 with this object passed alongside, and routing get and set through that
 * index.
 */
package app.ui.bindings

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.PropertyAnnotation
import expo.modules.ui.convertibles.HorizontalArrangementCustom
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance

object HorizontalArrangementCustomBinder : PropertyAccessor {
    val descriptor: ClassDescriptor =
        ClassDescriptor(
            clazz = HorizontalArrangementCustom::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties =
                arrayOf(
                    PropertyDescriptor("spacedBy", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.NULLABLE_INT, 0, this),
                ),
            functions =
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
        )

    /**
     * Only index 0 is valid; any other index, such as 1, throws IndexOutOfBoundsException with the
     * index as its message, and an instance of another class throws on the cast.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            0 -> (instance as HorizontalArrangementCustom).spacedBy
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // A non-integer value, for example a Long 4L, fails the Int? cast and throws; null is
            // stored as is.
            0 -> (instance as HorizontalArrangementCustom).spacedBy = value as Int?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
