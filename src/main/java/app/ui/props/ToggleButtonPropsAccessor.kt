/*
 * Provides indexed read and write access to the four fields of ToggleButtonProps: checked,
 * enabled, colors and modifiers. A ClassDescriptor, built once in the companion, names each field,
 * gives its schema type and ties it to the index the accessor switches on. Callers look a property
 * up in the descriptor and pass its index and the target object to the get or set method. The
 * colors type comes from ToggleButtonColorsAccessor's descriptor.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as Annotations
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.ToggleButtonColors
import expo.modules.ui.ToggleButtonProps
import kotlin.collections.emptyMap
import kotlin.collections.listOf

class ToggleButtonPropsAccessor: PropertyAccessor {
    /**
     * Index 2 here is colors, not clickable as in the radio button accessor, because this class
     * has no clickable field. An id of 4 or more throws IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(thiz: Any?, propertyId: Int): Any? {
        return when (propertyId) {
            0 -> (thiz as ToggleButtonProps).checked
            1 -> (thiz as ToggleButtonProps).enabled
            2 -> (thiz as ToggleButtonProps).colors
            3 -> (thiz as ToggleButtonProps).modifiers
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    override fun `__pika$PropertySet`(thiz: Any?, propertyId: Int, value: Any?) {
        when (propertyId) {
            // checked and enabled must be non-null Booleans; a null or non-Boolean value makes the
            // cast throw, which leaves the object unchanged.
            0 -> (thiz as ToggleButtonProps).checked = value as Boolean
            1 -> (thiz as ToggleButtonProps).enabled = value as Boolean
            2 -> (thiz as ToggleButtonProps).colors = value as ToggleButtonColors
            // The cast is unchecked below the List level, so a list that holds maps of the wrong
            // shape is stored without error.
            3 -> (thiz as ToggleButtonProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    companion object {
        @JvmField
        val propsDescriptor: ClassDescriptor = run {
            // This is the one accessor referenced by every PropertyDescriptor below; it is created
            // before the descriptor so it can be passed into each entry.
            val staticAccessor = ToggleButtonPropsAccessor()
            // Built inside run so the whole descriptor, with its nested type trees for colors and
            // modifiers, is created once as the companion initializes. The four component entries
            // mirror the four indexed properties.
            ClassDescriptor(
                clazz = ToggleButtonProps::class.java,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = BooleanCodec::class.java,
                        arguments = emptyMap()
                    ),
                ),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "checked",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.booleanType,
                        index = 0,
                        accessor = staticAccessor
                    ),
                    PropertyDescriptor(
                        name = "enabled",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.booleanType,
                        index = 1,
                        accessor = staticAccessor
                    ),
                    PropertyDescriptor(
                        name = "colors",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.classType(
                            ToggleButtonColors::class.java,
                            false,
                            ToggleButtonColorsAccessor.descriptor
                        ),
                        index = 2,
                        accessor = staticAccessor
                    ),
                    PropertyDescriptor(
                        name = "modifiers",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.parameterizedType(
                            List::class.java, false, listOf(
                                TypeFactory.parameterizedType(
                                    Map::class.java, false, listOf(
                                        TypeFactory.stringType,
                                        TypeFactory.classType(Any::class.java, true, null)
                                    )
                                )
                            )
                        ),
                        index = 3,
                        accessor = staticAccessor
                    )
                ),
                functions = arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC)
                )
            )
        }
    }
}
