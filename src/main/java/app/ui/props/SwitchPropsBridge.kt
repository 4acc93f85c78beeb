/*
 * Describes SwitchProps as a ClassDescriptor with four properties: value and enabled as booleans,
 * colors as SwitchColors and modifiers as a list of maps. This object reads or writes them by
 * positions 0 to 3. colors reads SwitchColorsBridge.descriptor while this descriptor is being
 * built. The four componentN entries line up with the four properties.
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
import expo.modules.ui.SwitchColors
import expo.modules.ui.SwitchProps

object SwitchPropsBridge : PropertyAccessor {
    /**
     * A static field for Java, initialized with the object. Every entry names this object as its
     * accessor.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        SwitchProps::class.java,
        arrayOf(AnnotationInstance(BooleanCodec::class.java, mapOf())),
        arrayOf(
            PropertyDescriptor(
                "value",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.booleanType,
                0,
                this
            ),
            PropertyDescriptor(
                "enabled",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.booleanType,
                1,
                this
            ),
            PropertyDescriptor(
                "colors",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.typeRef(
                    SwitchColors::class.java, false,
                    SwitchColorsBridge.descriptor
                ),
                2,
                this
            ),
            PropertyDescriptor(
                "modifiers",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.collectionType(
                    List::class.java, false,
                    listOf(
                        TypeFactory.collectionType(
                            Map::class.java, false,
                            listOf(TypeFactory.starProjection, TypeFactory.typeRef(Any::class.java, true, null))
                        )
                    )
                ),
                3,
                this
            )
        ),
        arrayOf(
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

    /**
     * Positions follow the descriptor order: 0 is value, 1 enabled, 2 colors and 3 modifiers. Any
     * other position, for example 7, throws IndexOutOfBoundsException with message "7". A
     * non-SwitchProps instance makes the cast throw.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as SwitchProps).value
        1 -> (instance as SwitchProps).enabled
        2 -> (instance as SwitchProps).colors
        3 -> (instance as SwitchProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // value and enabled are booleanType and cast to non-null Boolean, so writing null
            // throws instead of storing false.
            0 -> (instance as SwitchProps).value = value as Boolean
            1 -> (instance as SwitchProps).enabled = value as Boolean
            // colors is declared non-null (false) and is cast to non-null SwitchColors. modifiers
            // is checked only as a List, whatever the key type of its maps.
            2 -> (instance as SwitchProps).colors = value as SwitchColors
            3 -> (instance as SwitchProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
