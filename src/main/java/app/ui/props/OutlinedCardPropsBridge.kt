/*
 * Describes the four properties of OutlinedCardProps (colors, elevation, border and modifiers) as
 * a ClassDescriptor, and gets or sets them by position through this object. Each entry carries a
 * position from 0 to 3, which the get and set switches below must match, so reordering the entries
 * means reordering both switches too. colors draws its type details from CardColorsTypeProvider,
 * and border from CardBorderDescriptor. The four componentN entries line up with the four
 * properties.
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
import expo.modules.ui.OutlinedCardProps

object OutlinedCardPropsBridge : PropertyAccessor {
    /**
     * A static field for Java callers, built when the object first initializes. Each entry passes
     * this object as the accessor, so lookups return here.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        OutlinedCardProps::class.java,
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
     * Position 0 returns colors, 1 elevation, 2 border and 3 modifiers. Any other position, for
     * example -1, throws IndexOutOfBoundsException with message "-1". Passing an instance of
     * another class makes the cast throw.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as OutlinedCardProps).colors
        1 -> (instance as OutlinedCardProps).elevation
        2 -> (instance as OutlinedCardProps).border
        3 -> (instance as OutlinedCardProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // colors is declared non-null (false) and cast to non-null CardColors, so writing null
            // throws and leaves the field unchanged.
            0 -> (instance as OutlinedCardProps).colors = value as CardColors
            // elevation is nullableFloatType, so null is accepted. border, declared with true, is
            // cast to CardBorder? and also accepts null. modifiers is checked only as a List.
            1 -> (instance as OutlinedCardProps).elevation = value as Float?
            2 -> (instance as OutlinedCardProps).border = value as CardBorder?
            3 -> (instance as OutlinedCardProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
