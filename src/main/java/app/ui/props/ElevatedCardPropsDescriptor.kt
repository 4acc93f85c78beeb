/*
 * Describes the three properties of ElevatedCardProps, colors, elevation and modifiers, and reads
 * or writes them by number through this object. Each entry in descriptor carries an index that the
 * get and set methods map to the same property, and an index outside 0 to 2 throws.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.CardColors
import expo.modules.ui.ElevatedCardProps
import app.schema.AnnotationInstance

/** Property metadata and index-based accessors for [ElevatedCardProps]. */
object ElevatedCardPropsDescriptor : PropertyAccessor {

    /**
     * The colors entry carries CardColorsTypeProvider.descriptor as nested type data. The
     * modifiers entry is described as a List of Map from String to Any?, which matches the type
     * the setter casts to.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = expo.modules.ui.ElevatedCardProps::class.java,
        annotations = arrayOf(
            AnnotationInstance(
                type = BooleanCodec::class.java,
                arguments = mapOf()
            )
        ),
        properties = arrayOf(
            PropertyDescriptor(
                name = "colors",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.classType(CardColors::class.java, false, CardColorsTypeProvider.descriptor),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "elevation",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.nullableFloat,
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "modifiers",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.genericType(kotlin.collections.List::class.java, false, listOf(TypeFactory.genericType(kotlin.collections.Map::class.java, false, listOf(TypeFactory.string, TypeFactory.classType(kotlin.Any::class.java, true, null))))),
                index = 2,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    override fun `__pika$PropertyGet`(`this`: Any?, field: Int): Any? {
        // The cast of `this` happens in each branch, so a wrong type fails the cast. An unknown
        // index throws IndexOutOfBoundsException with the number as its message.
        return when (field) {
            0 -> (`this` as ElevatedCardProps).colors
            1 -> (`this` as ElevatedCardProps).elevation
            2 -> (`this` as ElevatedCardProps).modifiers
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

    override fun `__pika$PropertySet`(`this`: Any?, field: Int, value: Any?) {
        // Indices here must match both descriptor and the getter; changing one alone would write
        // to the wrong property.
        when (field) {
            // Unlike elevation, colors is cast to non-null CardColors, so passing null fails
            // instead of storing null.
            0 -> (`this` as ElevatedCardProps).colors = value as CardColors
            // The Float? cast accepts null, so elevation can be cleared, while a Double or Int
            // value fails the cast rather than being converted.
            1 -> (`this` as ElevatedCardProps).elevation = value as Float?
            2 -> (`this` as ElevatedCardProps).modifiers = value as kotlin.collections.List<kotlin.collections.Map<kotlin.String, kotlin.Any?>>
            else -> throw IndexOutOfBoundsException("$field")
        }
    }

}
