/*
 * Gives index-based get and set for CardColors' two nullable colors, plus a ClassDescriptor whose
 * properties route back to this object. Indices 0 and 1 match the when branches. provider is the
 * same reference as descriptor, not a copy, so both names see one instance.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.CardColors

/**
 * Indexed property access and metadata for [CardColors]: 0 containerColor, 1 contentColor. The
 * card props read the same descriptor as [descriptor] or [provider].
 */
object CardColorsTypeProvider : PropertyAccessor {
    /**
     * An index other than 0 or 1 throws IndexOutOfBoundsException, and an obj that is not a
     * CardColors throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            // Index 0 is containerColor and 1 is contentColor, the same order as the descriptor's
            // properties.
            0 -> (obj as CardColors).containerColor
            1 -> (obj as CardColors).contentColor
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * Both slots accept null, so passing null clears that color; a value of any other type throws
     * ClassCastException at the cast.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as CardColors).containerColor = value as Color?
            1 -> (obj as CardColors).contentColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Each property's index must equal its branch number in get and set, because the accessor that
     * serves it is this object.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = CardColors::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "containerColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 0,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "contentColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 1,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )

    /** The same descriptor under the name CardPropsBridge and OutlinedCardPropsBridge read. */
    @JvmField
    val provider: ClassDescriptor = descriptor
}
