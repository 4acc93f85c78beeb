/*
 * Lets the app.schema layer read and write the modifiers list of
 * MultiChoiceSegmentedButtonRowProps by slot number. The companion descriptor records the class
 * with one BooleanCodec annotation instance and the modifiers property, typed as a list of
 * string-keyed maps with nullable Any values. That property sits at slot 0 and is served by its
 * own new accessor, and the data-class functions component1, copy, toString, hashCode and equals
 * are listed with it.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.MultiChoiceSegmentedButtonRowProps

class MultiChoiceRowPropsBridge : PropertyAccessor {
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? =
        when (index) {
            // Any slot other than 0 throws IndexOutOfBoundsException with the slot number as its
            // message.
            0 -> (target as MultiChoiceSegmentedButtonRowProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Generic arguments are erased at runtime, so this cast only checks that value is a
            // List; a list holding non-map elements is stored and fails later, when an element is
            // used as a Map.
            0 -> (target as MultiChoiceSegmentedButtonRowProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        // Properties, annotations and generated data-class functions, read and written through this accessor
        @JvmField
        val descriptor: ClassDescriptor = ClassDescriptor(
            MultiChoiceSegmentedButtonRowProps::class.java,
            arrayOf(
                AnnotationInstance(BooleanCodec::class.java, emptyMap()),
            ),
            arrayOf(
                PropertyDescriptor(
                    "modifiers", Visibility.PUBLIC,
                    TypeDescriptors.EMPTY_ANNOTATIONS,
                    TypeFactory.parameterizedType(List::class.java, false, listOf(
                        TypeFactory.parameterizedType(Map::class.java, false, listOf(TypeFactory.STRING, TypeFactory.classType(Any::class.java, true, null))),
                    )),
                    0, MultiChoiceRowPropsBridge(),
                ),
            ),
            arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
