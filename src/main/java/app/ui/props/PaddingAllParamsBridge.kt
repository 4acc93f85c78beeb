/*
 * Describes PaddingAllParams as a ClassDescriptor marked with ClassAnnotation. It has one Int
 * property, all, at position 0, which carries PropertyAnnotation, and this object reads or writes
 * it by position. Unlike the other bridges, it lists no BooleanCodec and gives its property its
 * own annotation array in place of TypeDescriptors.emptyTypes.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.PaddingAllParams

object PaddingAllParamsBridge : PropertyAccessor {
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        PaddingAllParams::class.java,
        arrayOf(
            AnnotationInstance(ClassAnnotation::class.java, mapOf())
        ),
        arrayOf(
            PropertyDescriptor(
                "all",
                Visibility.PUBLIC,
                arrayOf(
                    AnnotationInstance(PropertyAnnotation::class.java, mapOf())
                ),
                TypeFactory.intType,
                0,
                this
            )
        ),
        arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC)
        )
    )

    /**
     * Any position other than 0 throws IndexOutOfBoundsException with the position as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as PaddingAllParams).all
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // The value must be a boxed Int. null, or a Long such as 5L, makes the cast throw
            // rather than be converted.
            0 -> (instance as PaddingAllParams).all = value as Int
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
