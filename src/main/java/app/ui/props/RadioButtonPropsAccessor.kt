/*
 * Exposes the five fields of RadioButtonProps through integer-indexed get and set calls and a
 * ClassDescriptor that lists each field's name, type and index. The descriptor is built once when
 * the companion is initialized, and every PropertyDescriptor points at the same accessor instance.
 * A caller resolves a name to an index through the descriptor and then calls the accessor with
 * that index. The colors entry takes its nested type from RadioButtonColorsAccessor, which links
 * this schema to that class's own descriptor.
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
import expo.modules.ui.RadioButtonColors
import expo.modules.ui.RadioButtonProps
import kotlin.collections.emptyMap
import kotlin.collections.listOf

class RadioButtonPropsAccessor: PropertyAccessor {
    /**
     * Ids 0 to 4 follow the order of the descriptor below; for example, id 3 returns colors and id
     * 4 returns the modifiers list. An id of 5 or a negative id throws IndexOutOfBoundsException
     * with the id as its message.
     */
    override fun `__pika$PropertyGet`(thiz: Any?, propertyId: Int): Any? {
        return when (propertyId) {
            0 -> (thiz as RadioButtonProps).selected
            1 -> (thiz as RadioButtonProps).enabled
            2 -> (thiz as RadioButtonProps).clickable
            3 -> (thiz as RadioButtonProps).colors
            4 -> (thiz as RadioButtonProps).modifiers
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    override fun `__pika$PropertySet`(thiz: Any?, propertyId: Int, value: Any?) {
        when (propertyId) {
            // The three flags are cast to non-null Boolean, so passing null throws instead of
            // clearing the flag.
            0 -> (thiz as RadioButtonProps).selected = value as Boolean
            1 -> (thiz as RadioButtonProps).enabled = value as Boolean
            2 -> (thiz as RadioButtonProps).clickable = value as Boolean
            3 -> (thiz as RadioButtonProps).colors = value as RadioButtonColors
            // Only the List itself is checked at runtime here; the map keys and values inside are
            // not checked until they are read.
            4 -> (thiz as RadioButtonProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(propertyId.toString())
        }
    }

    companion object {
        @JvmField
        val propsDescriptor: ClassDescriptor = run {
            // Shared by all five PropertyDescriptor entries; it holds no state, so one instance
            // serves every index.
            val staticAccessor = RadioButtonPropsAccessor()
            // The function list carries one componentN entry per property, five here, followed by
            // copy, toString, hashCode and equals. The property descriptors, both when branches
            // and these component entries stay in step in count and order.
            ClassDescriptor(
                clazz = RadioButtonProps::class.java,
                annotations = arrayOf(
                    AnnotationInstance(
                        type = BooleanCodec::class.java,
                        arguments = emptyMap()
                    ),
                ),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "selected",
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
                        name = "clickable",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.booleanType,
                        index = 2,
                        accessor = staticAccessor
                    ),
                    PropertyDescriptor(
                        name = "colors",
                        visibility = Visibility.PUBLIC,
                        annotations = Annotations.EMPTY,
                        type = TypeFactory.classType(
                            RadioButtonColors::class.java,
                            false,
                            RadioButtonColorsAccessor.descriptor
                        ),
                        index = 3,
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
                        index = 4,
                        accessor = staticAccessor
                    )
                ),
                functions = arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC)
                )
            )
        }
    }
}
