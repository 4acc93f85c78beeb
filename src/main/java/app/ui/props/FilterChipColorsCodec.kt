/*
 * Provides indexed get and set over FilterChipColors' seven nullable colors, plus a
 * ClassDescriptor built from a list of names. Each name's position in that list becomes its index.
 * The list order must stay in step with the when branches, because the descriptor names this
 * object as its accessor.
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
import expo.modules.ui.FilterChipColors

/**
 * Indexed property access and metadata for [FilterChipColors]: 0 containerColor, 1 labelColor,
 * 2 iconColor, 3 selectedContainerColor, 4 selectedLabelColor, 5 selectedLeadingIconColor,
 * 6 selectedTrailingIconColor.
 */
object FilterChipColorsCodec : PropertyAccessor {
    /**
     * Dispatches on index first: 7 or more, or any negative index, throws
     * IndexOutOfBoundsException, and an obj of another type throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            // Indices 0 to 2 hold the unselected colors and 3 to 6 the selected ones.
            0 -> (obj as FilterChipColors).containerColor
            1 -> (obj as FilterChipColors).labelColor
            2 -> (obj as FilterChipColors).iconColor
            3 -> (obj as FilterChipColors).selectedContainerColor
            4 -> (obj as FilterChipColors).selectedLabelColor
            5 -> (obj as FilterChipColors).selectedLeadingIconColor
            // Index 6 is the last slot; the descriptor's seven names end at the same position.
            6 -> (obj as FilterChipColors).selectedTrailingIconColor
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * Every slot takes a nullable Color, so null clears that slot, while any other value type
     * throws ClassCastException.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as FilterChipColors).containerColor = value as Color?
            1 -> (obj as FilterChipColors).labelColor = value as Color?
            2 -> (obj as FilterChipColors).iconColor = value as Color?
            3 -> (obj as FilterChipColors).selectedContainerColor = value as Color?
            4 -> (obj as FilterChipColors).selectedLabelColor = value as Color?
            5 -> (obj as FilterChipColors).selectedLeadingIconColor = value as Color?
            6 -> (obj as FilterChipColors).selectedTrailingIconColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * mapIndexed assigns indices from list position, so selectedLabelColor at position 4 gets
     * index 4 and reaches branch 4. The functions come out as component1 through component7, then
     * copy, toString, hashCode and equals: eleven entries in all.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = FilterChipColors::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            "containerColor",
            "labelColor",
            "iconColor",
            "selectedContainerColor",
            "selectedLabelColor",
            "selectedLeadingIconColor",
            "selectedTrailingIconColor",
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
        functions = (1..7).map { FunctionDescriptor("component$it", Visibility.PUBLIC) }.toTypedArray() +
            arrayOf(
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
    )
}
