/*
 * Gives index-based get and set for HorizontalFloatingToolbarColors' four nullable colors, with
 * the toolbar colors at 0 and 1 and the fab colors at 2 and 3. It also builds a ClassDescriptor
 * whose properties name this object as their accessor. The order of the descriptor's name list
 * must match the when branches, since a name's position becomes its index.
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
import expo.modules.ui.HorizontalFloatingToolbarColors

/**
 * Indexed property access and metadata for [HorizontalFloatingToolbarColors]: 0
 * toolbarContainerColor, 1 toolbarContentColor, 2 fabContainerColor, 3 fabContentColor.
 */
object HorizontalFloatingToolbarColorsDescriptor : PropertyAccessor {
    /**
     * The index is checked before the cast: anything outside 0 to 3 throws
     * IndexOutOfBoundsException, and an obj of another type throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as HorizontalFloatingToolbarColors).toolbarContainerColor
            1 -> (obj as HorizontalFloatingToolbarColors).toolbarContentColor
            2 -> (obj as HorizontalFloatingToolbarColors).fabContainerColor
            // fabContentColor is the last slot; a fifth color would need a branch here, one in set
            // and an entry in the descriptor list.
            3 -> (obj as HorizontalFloatingToolbarColors).fabContentColor
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * All four slots accept null, so passing null clears a color; any other value type fails the
     * Color cast.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as HorizontalFloatingToolbarColors).toolbarContainerColor = value as Color?
            1 -> (obj as HorizontalFloatingToolbarColors).toolbarContentColor = value as Color?
            2 -> (obj as HorizontalFloatingToolbarColors).fabContainerColor = value as Color?
            3 -> (obj as HorizontalFloatingToolbarColors).fabContentColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Position in the name list becomes the index, so fabContainerColor, third in the list, gets
     * index 2 and resolves to branch 2. The functions list names component1 to component4 one by
     * one rather than generating them.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = HorizontalFloatingToolbarColors::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            "toolbarContainerColor",
            "toolbarContentColor",
            "fabContainerColor",
            "fabContentColor",
        ).mapIndexed { i, name ->
            PropertyDescriptor(
                name = name,
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = i,
                accessor = this,
            )
        }.toTypedArray(),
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
