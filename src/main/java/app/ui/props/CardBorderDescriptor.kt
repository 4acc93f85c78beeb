/*
 * Lets generic code read and write a CardBorder's fields by index, and describes the class. The
 * descriptor's two properties name this object as their accessor, with indices that match the when
 * branches below. Changing either side means changing the other.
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
import expo.modules.ui.CardBorder

/** Indexed property access and metadata for [CardBorder]: 0 width, 1 color. */
object CardBorderDescriptor : PropertyAccessor {
    /**
     * The index is checked first, so any index other than 0 or 1 throws IndexOutOfBoundsException;
     * an obj of another type throws ClassCastException at the cast.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as CardBorder).width
            1 -> (obj as CardBorder).color
            else -> throw IndexOutOfBoundsException("$index")
        }

    /** width takes a non-null Float; color takes a Color or null. */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        // Index 0 is width and 1 is color, as in the descriptor; an unknown index throws before
        // obj is cast.
        when (index) {
            // The non-null cast makes a null width throw instead of being stored, matching the
            // descriptor's float type; color, below, accepts null.
            0 -> (obj as CardBorder).width = value as Float
            1 -> (obj as CardBorder).color = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Built once when the object initializes. The function entries carry only a name and a
     * visibility, with no accessor.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = CardBorder::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "width",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 0,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "color",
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
}
