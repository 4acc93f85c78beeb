/*
 * Gives indexed read and write access to the two fields of LayoutContentEvent. The get and set
 * methods switch on a property id. The companion's descriptor maps each property name to that same
 * id and names this class as its accessor. A caller reads the descriptor, picks a
 * PropertyDescriptor and passes its index back into the accessor, so the ids in the descriptor and
 * in the when branches must stay equal.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.LayoutContentEvent
import kotlin.collections.emptyMap

class LayoutContentEventAccessor: PropertyAccessor {
    /**
     * Returns width for id 0 and height for id 1. Any other id throws IndexOutOfBoundsException
     * carrying the id, and a receiver that is not a LayoutContentEvent fails the cast with
     * ClassCastException.
     */
    override fun `__pika$PropertyGet`(thiz: Any?, propertyId: Int): Any? {
        return when (propertyId) {
            0 -> (thiz as LayoutContentEvent).width
            1 -> (thiz as LayoutContentEvent).height
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    override fun `__pika$PropertySet`(thiz: Any?, propertyId: Int, value: Any?) {
        when (propertyId) {
            // Both fields take Double?, so a null value is stored as is. A value of another boxed
            // type, such as an Int, fails the cast rather than being converted.
            0 -> (thiz as LayoutContentEvent).width = value as Double?
            1 -> (thiz as LayoutContentEvent).height = value as Double?
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    companion object {
        @JvmField
        val propsDescriptor: ClassDescriptor = run {
            // One stateless accessor instance is shared by both property descriptors, because it
            // holds no per-property state and dispatches on the index alone.
            val staticAccessor = LayoutContentEventAccessor()
            ClassDescriptor(
                clazz = LayoutContentEvent::class.java,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = ClassAnnotation::class.java,
                        arguments = emptyMap()
                    ),
                ),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "width",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.doubleType,
                        index = 0,
                        accessor = staticAccessor
                    ),
                    PropertyDescriptor(
                        name = "height",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.doubleType,
                        index = 1,
                        accessor = staticAccessor
                    )
                ),
                functions = arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC)
                )
            )
        }
    }
}
