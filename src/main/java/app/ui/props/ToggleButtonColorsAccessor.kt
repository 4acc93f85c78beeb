/*
 * Provides index-based get and set access to the six nullable Color properties of
 * ToggleButtonColors, together with a ClassDescriptor built through a small helper. The helper
 * fixes the annotation, visibility, type and shared accessor for every entry, so the entries
 * differ only in name and index. Those indices, 0 to 5, must match the when branches in both
 * methods, or reads and writes land on the wrong color.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import expo.modules.ui.ToggleButtonColors
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Reads and writes ToggleButtonColors properties by their index in the descriptor.
class ToggleButtonColorsAccessor : PropertyAccessor {
    /**
     * The receiver is cast before reading, so a wrong receiver type throws ClassCastException. An
     * index such as 6 throws IndexOutOfBoundsException carrying the index text.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? {
        return when (index) {
            0 -> (receiver as ToggleButtonColors).containerColor
            1 -> (receiver as ToggleButtonColors).contentColor
            2 -> (receiver as ToggleButtonColors).checkedContainerColor
            3 -> (receiver as ToggleButtonColors).checkedContentColor
            4 -> (receiver as ToggleButtonColors).disabledContainerColor
            5 -> (receiver as ToggleButtonColors).disabledContentColor
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Every branch casts to Color?, so passing null stores null; for example, set(colors, 2, null)
     * clears checkedContainerColor.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (receiver as ToggleButtonColors).containerColor = value as Color?
            1 -> (receiver as ToggleButtonColors).contentColor = value as Color?
            2 -> (receiver as ToggleButtonColors).checkedContainerColor = value as Color?
            3 -> (receiver as ToggleButtonColors).checkedContentColor = value as Color?
            4 -> (receiver as ToggleButtonColors).disabledContainerColor = value as Color?
            5 -> (receiver as ToggleButtonColors).disabledContentColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * This field is initialized before colorProperty is first called, because descriptor's
         * initializer calls that helper and companion fields initialize in declaration order.
         */
        private val accessor = ToggleButtonColorsAccessor()
        /**
         * Builds one public, PropertyAnnotation-tagged, nullable Color entry bound to the shared
         * accessor; only the name and index vary.
         */
        private fun colorProperty(name: String, index: Int) = PropertyDescriptor(
            name = name,
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = TypeFactory.typeRef(Color::class.java, true, null),
            index = index,
            accessor = accessor,
        )

        /**
         * The class carries ClassAnnotation with no arguments. The function list names component1
         * through component6, one per property, followed by copy, toString, hashCode and equals.
         */
        @JvmField
        val descriptor = ClassDescriptor(
            clazz = ToggleButtonColors::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties = arrayOf(
                colorProperty("containerColor", 0),
                colorProperty("contentColor", 1),
                colorProperty("checkedContainerColor", 2),
                colorProperty("checkedContentColor", 3),
                colorProperty("disabledContainerColor", 4),
                colorProperty("disabledContentColor", 5),
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("component5", Visibility.PUBLIC),
                FunctionDescriptor("component6", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
