/*
 * Gives the schema layer a description of NavigationBarItemProps and index-based access to its
 * five properties. The descriptor types selected, enabled and alwaysShowLabel as booleans, colors
 * as a NavigationBarItemColors whose own structure comes from
 * NavigationBarItemColorsBridge.descriptor, and modifiers as a list of string-keyed maps. Get and
 * set switch on the same indices 0 to 4 that the property descriptors carry, so reordering one
 * side without the other would route values to the wrong field.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeFactory.BOOLEAN
import app.schema.TypeFactory.STRING
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.NavigationBarItemColors
import expo.modules.ui.NavigationBarItemProps
import app.schema.AnnotationInstance

public object NavigationBarItemPropsAccessor : PropertyAccessor {
    /**
     * The class annotation recorded here is BooleanCodec, and the properties carry no annotations.
     * The five componentN entries line up with the five properties.
     */
    public val descriptor: ClassDescriptor = ClassDescriptor(NavigationBarItemProps::class.java, arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())), arrayOf(PropertyDescriptor("selected", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, BOOLEAN, index = 0, accessor = this), PropertyDescriptor("enabled", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, BOOLEAN, index = 1, accessor = this), PropertyDescriptor("alwaysShowLabel", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, BOOLEAN, index = 2, accessor = this), PropertyDescriptor("colors", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, TypeFactory.classType(NavigationBarItemColors::class.java, false, NavigationBarItemColorsBridge.descriptor), index = 3, accessor = this), PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyAnnotations, TypeFactory.genericType(MutableList::class.java, false, listOf(TypeFactory.genericType(MutableMap::class.java, false, listOf(STRING, TypeFactory.classType(Any::class.java, true, null))))), index = 4, accessor = this)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))

    /**
     * Returns the field as Any?, so the booleans come back boxed; an index outside 0 to 4 throws
     * IndexOutOfBoundsException with the index as its message.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when(index) {
        0 -> (obj as NavigationBarItemProps).selected
        1 -> (obj as NavigationBarItemProps).enabled
        2 -> (obj as NavigationBarItemProps).alwaysShowLabel
        3 -> (obj as NavigationBarItemProps).colors
        4 -> (obj as NavigationBarItemProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when(index) {
            0 -> (obj as NavigationBarItemProps).selected = (value as Boolean)
            1 -> (obj as NavigationBarItemProps).enabled = (value as Boolean)
            2 -> (obj as NavigationBarItemProps).alwaysShowLabel = (value as Boolean)
            // colors is non-nullable, so a null value fails this cast and throws before the field
            // changes.
            3 -> (obj as NavigationBarItemProps).colors = (value as NavigationBarItemColors)
            // Only the outer List type is checked at runtime; the map key and value types are
            // erased, so they are not verified here.
            4 -> (obj as NavigationBarItemProps).modifiers = (value as List<Map<String, Any?>>)
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
