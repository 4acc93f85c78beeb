/*
 * Maps the four color properties of AlertDialogColors to fixed indices 0 to 3, so generic code can
 * read and write them through the PropertyAccessor get and set methods without naming each
 * property. The descriptor field publishes the same properties as metadata. Each
 * PropertyDescriptor carries its index and this object as accessor, so a caller that finds a
 * property there passes that index back to get or set. The indices in the descriptor and in both
 * when expressions must stay in step, or a lookup by name would reach another color.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.AlertDialogColors
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/** Indexed property access and metadata for [AlertDialogColors]. */
object AlertDialogColorsAccessor : PropertyAccessor {
    /**
     * Every branch casts obj, so an obj of another class throws ClassCastException and a null obj
     * fails the cast too. An index outside 0 to 3, such as 4 or -1, throws
     * IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as AlertDialogColors).containerColor
            1 -> (obj as AlertDialogColors).iconContentColor
            2 -> (obj as AlertDialogColors).titleContentColor
            3 -> (obj as AlertDialogColors).textContentColor
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * The branch order mirrors the getter, so index 2 both reads and writes titleContentColor.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The cast to Color? lets null through, which clears the color. A value of another
            // type, such as a color given as an Int, throws ClassCastException before anything is
            // assigned, because both casts run first.
            0 -> (obj as AlertDialogColors).containerColor = value as Color?
            1 -> (obj as AlertDialogColors).iconContentColor = value as Color?
            2 -> (obj as AlertDialogColors).titleContentColor = value as Color?
            3 -> (obj as AlertDialogColors).textContentColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = AlertDialogColors::class.java,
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
                name = "iconContentColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 1,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "titleContentColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 2,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "textContentColor",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 3,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )
}
