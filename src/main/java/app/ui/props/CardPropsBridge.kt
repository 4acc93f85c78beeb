/*
 * Describes the four properties of CardProps (colors, elevation, border and modifiers) as a
 * ClassDescriptor, and reads and writes them by position through this same object. Each
 * PropertyDescriptor is given a position from 0 to 3 and this object as its accessor. The get and
 * set methods switch on that same position, so a caller holding one entry can reach the field by
 * passing the instance and that position back. colors and border take their nested type details
 * from CardColorsTypeProvider and CardBorderDescriptor.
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
import expo.modules.ui.CardBorder
import expo.modules.ui.CardColors
import expo.modules.ui.CardProps

object CardPropsBridge : PropertyAccessor {
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        CardProps::class.java,
        arrayOf(
            AnnotationInstance(BooleanCodec::class.java, mapOf())
        ),
        arrayOf(
            PropertyDescriptor(
                "colors",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.typeRef(CardColors::class.java, false, CardColorsTypeProvider.provider),
                0,
                this
            ),
            PropertyDescriptor(
                "elevation",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.nullableFloatType,
                1,
                this
            ),
            PropertyDescriptor(
                "border",
                Visibility.PUBLIC,
                TypeDescriptors.emptyTypes,
                TypeFactory.typeRef(CardBorder::class.java, true, CardBorderDescriptor.descriptor),
                2,
                this
            ),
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
                                TypeFactory.stringType,
                                TypeFactory.typeRef(Any::class.java, true, null)
                            )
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
     * Positions map in descriptor order: 0 is colors, 1 elevation, 2 border and 3 modifiers. Any
     * other position, say 4, throws IndexOutOfBoundsException with message "4". An instance that
     * is not a CardProps makes the cast throw.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as CardProps).colors
        1 -> (instance as CardProps).elevation
        2 -> (instance as CardProps).border
        3 -> (instance as CardProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Uses the same positions as the getter. Each value is cast to the field's type before it is
     * assigned, so a value of the wrong type throws and the field keeps its old value.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // colors is non-null, so writing null makes this cast throw. modifiers, by contrast,
            // is checked only as a List at runtime, because the generic element types are erased.
            0 -> (instance as CardProps).colors = value as CardColors
            // elevation is described by nullableFloatType and the cast accepts null. border,
            // declared with true, also accepts null.
            1 -> (instance as CardProps).elevation = value as Float?
            2 -> (instance as CardProps).border = value as CardBorder?
            3 -> (instance as CardProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
