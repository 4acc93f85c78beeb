/*
 * Describes DockedSearchBarProps as a ClassDescriptor with a single property, modifiers, at
 * position 0, and reads or writes that property through this object. In the descriptor, modifiers
 * is a list of maps whose key is a star projection and whose values are nullable Any. The setter
 * casts to List<Map<String, Any?>>, and only the List part of that cast is checked at runtime. The
 * one componentN entry lines up with the one property.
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
import expo.modules.ui.DockedSearchBarProps

object DockedSearchBarPropsBridge : PropertyAccessor {
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        DockedSearchBarProps::class.java,
        arrayOf(
            AnnotationInstance(BooleanCodec::class.java, mapOf())
        ),
        arrayOf(
            PropertyDescriptor(
                "modifiers",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.collectionType(
                    List::class.java,
                    false,
                    listOf(
                        TypeFactory.collectionType(
                            Map::class.java,
                            false,
                            listOf(
                                TypeFactory.starProjection,
                                TypeFactory.typeRef(Any::class.java, true, null)
                            )
                        )
                    )
                ),
                0,
                this
            )
        ),
        arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC)
        )
    )

    /**
     * Only position 0 exists. Any other position throws IndexOutOfBoundsException with the
     * position as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as DockedSearchBarProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // A null or non-List value makes the cast throw. A list whose elements are not maps is
            // not rejected here.
            0 -> (instance as DockedSearchBarProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
