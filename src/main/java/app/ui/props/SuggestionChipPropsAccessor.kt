/*
 * Gives position-based read and write access to the five properties of SuggestionChipProps and
 * describes them in a ClassDescriptor built once in the companion. Get and set switch on the same
 * indices 0 to 4 that the descriptor assigns, so a caller can look up a property in the descriptor
 * and then read or write it through the shared accessor. Unlike the plain value properties, colors
 * and border are object types whose type entries carry the descriptors taken from
 * SuggestionChipColorsAccessor and ChipBorderAccessor.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.ChipBorder
import expo.modules.ui.SuggestionChipColors
import expo.modules.ui.SuggestionChipProps
import app.schema.AnnotationInstance

class SuggestionChipPropsAccessor : PropertyAccessor {

    /**
     * Returns the field at the given index as Any?, boxing enabled and elevation. An index below 0
     * or above 4 throws IndexOutOfBoundsException naming the index.
     */
    override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
        return when (index) {
            0 -> (o as SuggestionChipProps).enabled
            1 -> (o as SuggestionChipProps).colors
            2 -> (o as SuggestionChipProps).elevation
            3 -> (o as SuggestionChipProps).border
            4 -> (o as SuggestionChipProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Writes v into the field at the given index after casting it to that field's Kotlin type, so
     * a value of the wrong type throws before the field changes.
     */
    override fun `__pika$PropertySet`(o: Any?, index: Int, v: Any?) {
        when (index) {
            // enabled and colors are non-nullable, so passing null for index 0 or 1 fails the
            // cast, while elevation and border accept null.
            0 -> (o as SuggestionChipProps).enabled = v as Boolean
            1 -> (o as SuggestionChipProps).colors = v as SuggestionChipColors
            // For modifiers the cast checks only that v is a List, because generic arguments are
            // erased at run time, and the map contents are not inspected here.
            2 -> (o as SuggestionChipProps).elevation = v as Float?
            3 -> (o as SuggestionChipProps).border = v as ChipBorder?
            4 -> (o as SuggestionChipProps).modifiers = v as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField val suggestionChipPropsInfo: ClassDescriptor = run {
            val accessor = SuggestionChipPropsAccessor()
            // The third argument of typeOf is the nested class's descriptor for colors and border,
            // and null for the Any value type of modifiers. border passes true because it is
            // nullable, and colors passes false. The functions array lists component1 to
            // component5 plus copy, toString, hashCode and equals by name and visibility only.
            ClassDescriptor(
                clazz = SuggestionChipProps::class.java,
                annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
                properties = arrayOf(
                    // enabled: Boolean (non-nullable)
                    PropertyDescriptor(
                        name = "enabled",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.BOOLEAN,
                        index = 0,
                        accessor = accessor
                    ),
                    // colors: SuggestionChipColors (non-nullable, described by its own accessor)
                    PropertyDescriptor(
                        name = "colors",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.typeOf(
                            SuggestionChipColors::class.java,
                            false,
                            SuggestionChipColorsAccessor.descriptor
                        ),
                        index = 1,
                        accessor = accessor
                    ),
                    PropertyDescriptor(
                        name = "elevation",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.NULLABLE_FLOAT,
                        index = 2,
                        accessor = accessor
                    ),
                    PropertyDescriptor(
                        name = "border",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.typeOf(
                            ChipBorder::class.java,
                            true,
                            ChipBorderAccessor.descriptor
                        ),
                        index = 3,
                        accessor = accessor
                    ),
                    // modifiers: List<Map<String, Any?>>
                    PropertyDescriptor(
                        name = "modifiers",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.parameterizedTypeOf(
                            List::class.java,
                            false,
                            listOf(
                                TypeFactory.parameterizedTypeOf(
                                    Map::class.java,
                                    false,
                                    listOf(
                                        TypeFactory.STRING,
                                        TypeFactory.typeOf(Any::class.java, true, null)
                                    )
                                )
                            )
                        ),
                        index = 4,
                        accessor = accessor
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
