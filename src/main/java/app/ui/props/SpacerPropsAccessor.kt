/*
 * Describes SpacerProps, whose only property is modifiers, and reads or writes that property by
 * index for the schema layer. The descriptor types modifiers as a list of maps from String to
 * nullable Any and records index 0 with this object as accessor. That is the one index the get and
 * set methods accept; any other throws IndexOutOfBoundsException.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeFactory.STRING
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.SpacerProps
import app.schema.AnnotationInstance

public object SpacerPropsAccessor : PropertyAccessor {
    public val descriptor: ClassDescriptor = ClassDescriptor(SpacerProps::class.java, arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())), arrayOf(PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, TypeFactory.genericType(MutableList::class.java, false, listOf(TypeFactory.genericType(MutableMap::class.java, false, listOf(STRING, TypeFactory.classType(Any::class.java, true, null))))), index = 0, accessor = this)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))

    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when(index) {
        0 -> (obj as SpacerProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when(index) {
            // The cast checks only that value is a List; under type erasure the map keys and
            // values are not checked, so mismatched elements are not caught at this point.
            0 -> (obj as SpacerProps).modifiers = (value as List<Map<String, Any?>>)
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
