/*
 * Describes SuggestionChipColors and gives index-based access to its three nullable Color
 * properties: containerColor at 0, labelColor at 1 and iconContentColor at 2. The descriptor is
 * the source of those indices, and the get and set methods must keep the same numbering.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SuggestionChipColors
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

public object SuggestionChipColorsAccessor : PropertyAccessor {
    /**
     * This descriptor lists no functions, passing TypeDescriptors.emptyDescriptors. Each property
     * is annotated with PropertyAnnotation and typed as Color with the true flag and no nested
     * descriptor.
     */
    public val descriptor: ClassDescriptor = ClassDescriptor(SuggestionChipColors::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(PropertyDescriptor("containerColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.classType(Color::class.java, true, null), index = 0, accessor = this), PropertyDescriptor("labelColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.classType(Color::class.java, true, null), index = 1, accessor = this), PropertyDescriptor("iconContentColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.classType(Color::class.java, true, null), index = 2, accessor = this)), TypeDescriptors.emptyDescriptors)

    /**
     * An index other than 0, 1 or 2 throws IndexOutOfBoundsException with the index as its
     * message.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when(index) {
        0 -> (obj as SuggestionChipColors).containerColor
        1 -> (obj as SuggestionChipColors).labelColor
        2 -> (obj as SuggestionChipColors).iconContentColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Each branch casts to Color?, so null is accepted and stored, while a non-Color value throws
     * ClassCastException; obj must be a SuggestionChipColors or its cast throws.
     */
    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when(index) {
            0 -> (obj as SuggestionChipColors).containerColor = (value as Color?)
            1 -> (obj as SuggestionChipColors).labelColor = (value as Color?)
            2 -> (obj as SuggestionChipColors).iconContentColor = (value as Color?)
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
