/*
 * Gives the schema layer a description of SegmentedButtonProps, plus read and write access to its
 * five properties by position. The companion builds the ClassDescriptor once and gives every
 * PropertyDescriptor the same accessor and the index that the get and set methods switch on.
 * Unlike the lazy-row props, these properties are held as plain values, not inside MutableState.
 */
package app.ui.props

import expo.modules.ui.SegmentedButtonColors
import expo.modules.ui.SegmentedButtonProps
import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

class SegmentedButtonPropsAccessor : PropertyAccessor {
    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            val accessor = SegmentedButtonPropsAccessor()
            val annotations = arrayOf<AnnotationInstance>(
                AnnotationInstance(BooleanCodec::class.java, emptyMap()),
            )
            val visibility = Visibility.PUBLIC
            // selected, checked and enabled all share this one boolean type descriptor object.
            val propType = TypeFactory.booleanType
            val propertyTypesEmpty = TypeDescriptors.emptyTypes
            val prop0 = PropertyDescriptor("selected", visibility, propertyTypesEmpty, propType, 0, accessor)
            val prop1 = PropertyDescriptor("checked", visibility, propertyTypesEmpty, propType, 1, accessor)
            val prop2 = PropertyDescriptor("enabled", visibility, propertyTypesEmpty, propType, 2, accessor)
            // colors is declared non-null (false) and links
            // SegmentedButtonColorsDescriptor.descriptor, so its nested fields are described by
            // that descriptor.
            val prop3 = PropertyDescriptor("colors", visibility, propertyTypesEmpty, TypeFactory.classType(SegmentedButtonColors::class.java, false, SegmentedButtonColorsDescriptor.descriptor), 3, accessor)
            // The modifiers type is a non-null List of non-null Map<String, Any?>, where only the
            // map values are nullable. Its index is 4, the last branch in get and set.
            val propType4 = TypeFactory.parameterizedType(
                List::class.java,
                false,
                listOf(
                    TypeFactory.parameterizedType(
                        Map::class.java,
                        false,
                        listOf(
                            TypeFactory.stringType,
                            TypeFactory.classType(Any::class.java, true, null),
                        ),
                    ),
                ),
            )
            val prop4 = PropertyDescriptor("modifiers", visibility, propertyTypesEmpty, propType4, 4, accessor)
            // component1 to component5 correspond to the five properties, followed by copy,
            // toString, hashCode and equals, each recorded by name and visibility only.
            val functions = arrayOf<FunctionDescriptor>(
                FunctionDescriptor("component1", visibility),
                FunctionDescriptor("component2", visibility),
                FunctionDescriptor("component3", visibility),
                FunctionDescriptor("component4", visibility),
                FunctionDescriptor("component5", visibility),
                FunctionDescriptor("copy", visibility),
                FunctionDescriptor("toString", visibility),
                FunctionDescriptor("hashCode", visibility),
                FunctionDescriptor("equals", visibility),
            )
            ClassDescriptor(
                SegmentedButtonProps::class.java,
                annotations,
                arrayOf<PropertyDescriptor>(prop0, prop1, prop2, prop3, prop4),
                functions,
            )
        }
    }

    /**
     * Each branch casts instance to SegmentedButtonProps, so a wrong or null instance throws at
     * the cast. Any index outside 0..4 throws IndexOutOfBoundsException carrying the index.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            0 -> (instance as SegmentedButtonProps).selected
            1 -> (instance as SegmentedButtonProps).checked
            2 -> (instance as SegmentedButtonProps).enabled
            3 -> (instance as SegmentedButtonProps).colors
            4 -> (instance as SegmentedButtonProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Passing null for indices 0 to 3 makes the cast to the non-null Boolean or
     * SegmentedButtonColors throw. For index 4, erasure means only the List class is checked, and
     * the element types are not.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as SegmentedButtonProps).selected = value as Boolean
            1 -> (instance as SegmentedButtonProps).checked = value as Boolean
            2 -> (instance as SegmentedButtonProps).enabled = value as Boolean
            3 -> (instance as SegmentedButtonProps).colors = value as SegmentedButtonColors
            4 -> (instance as SegmentedButtonProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
