/*
 * Gives reflective read and write access to the two nullable Float fields of DefaultMinSizeParams,
 * minWidth and minHeight, addressed by position instead of by name. The companion builds one
 * ClassDescriptor whose property entries carry the same positions and point back at a shared
 * accessor. A caller that finds a property in the descriptor passes its index to the get and set
 * methods here, so the numbers in the when branches and in the descriptor must stay in step.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.DefaultMinSizeParams
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

class DefaultMinSizePropsAccessor : PropertyAccessor {

    /**
     * Reads the field at the given position. o must be a DefaultMinSizeParams or the cast fails,
     * and any index other than 0 or 1 throws with the index as its message, so index 2 gives "2".
     */
    override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
        return when (index) {
            0 -> (o as DefaultMinSizeParams).minWidth
            1 -> (o as DefaultMinSizeParams).minHeight
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(o: Any?, index: Int, v: Any?) {
        when (index) {
            // The Float? cast lets null clear either minimum, while a value of another type, such
            // as a Double, fails the cast before the field is touched.
            0 -> (o as DefaultMinSizeParams).minWidth = v as Float?
            1 -> (o as DefaultMinSizeParams).minHeight = v as Float?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField val defaultMinSizePropsInfo: ClassDescriptor = run {
            // One accessor instance is shared by both property entries because it dispatches on
            // the index alone and keeps no state.
            val accessor = DefaultMinSizePropsAccessor()
            ClassDescriptor(
                clazz = DefaultMinSizeParams::class.java,
                annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "minWidth",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.NULLABLE_FLOAT,
                        index = 0,
                        accessor = accessor
                    ),
                    PropertyDescriptor(
                        name = "minHeight",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.NULLABLE_FLOAT,
                        index = 1,
                        accessor = accessor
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
