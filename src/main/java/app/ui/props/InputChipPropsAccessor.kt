/*
 * Exposes the six properties of InputChipProps through index-based get and set calls, paired with
 * a static ClassDescriptor that lists each property's name, visibility, annotations, type and
 * index. Every PropertyDescriptor in that descriptor points at one shared accessor instance, so
 * the stored index is the only thing that picks a branch in the getter and setter. The
 * descriptor's indices and the when branches must stay in step: renumbering one without the other
 * reads or writes the wrong field, and an unknown index throws IndexOutOfBoundsException with the
 * index as its message.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import expo.modules.ui.ChipBorder
import expo.modules.ui.InputChipColors
import expo.modules.ui.InputChipProps
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

// Reads and writes InputChipProps properties by their index in the descriptor.
class InputChipPropsAccessor : PropertyAccessor {
    /**
     * The receiver is cast on every call, so a receiver that is not an InputChipProps fails with
     * ClassCastException before any field is read. Index 2, for example, returns the colors object
     * as it is stored.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? {
        return when (index) {
            0 -> (receiver as InputChipProps).enabled
            1 -> (receiver as InputChipProps).selected
            2 -> (receiver as InputChipProps).colors
            // Elevation can come back as null, since the setter and the descriptor both treat it
            // as a nullable Float.
            3 -> (receiver as InputChipProps).elevation
            4 -> (receiver as InputChipProps).border
            5 -> (receiver as InputChipProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Each branch casts the value to that property's own type. Enabled and selected reject null at
     * the cast, while elevation and border accept it, so set(props, 3, null) clears elevation. The
     * modifiers cast checks only that the value is a List, because generic element types are
     * erased at runtime; the inner Map types are not verified there.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (receiver as InputChipProps).enabled = value as Boolean
            1 -> (receiver as InputChipProps).selected = value as Boolean
            2 -> (receiver as InputChipProps).colors = value as InputChipColors
            3 -> (receiver as InputChipProps).elevation = value as Float?
            4 -> (receiver as InputChipProps).border = value as ChipBorder?
            5 -> (receiver as InputChipProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * This field must stay above descriptor because companion initializers run in textual
         * order. If it were declared below, every PropertyDescriptor would capture a null
         * accessor.
         */
        private val accessor = InputChipPropsAccessor()

        /**
         * The class is tagged with BooleanCodec, with no arguments. The typeRef nullability flag
         * is false for colors and true for border, matching the setter's non-null and nullable
         * casts. Those two entries link to InputChipColorsSpec.descriptor and
         * ChipBorderAccessor.descriptor. Modifiers is a non-null List of non-null Maps whose keys
         * are a star projection and whose values are nullable Any. The function list holds one
         * componentN per property, six in all, then copy, toString, hashCode and equals.
         */
        @JvmField
        val descriptor = ClassDescriptor(
            clazz = InputChipProps::class.java,
            annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
            properties = arrayOf(
                PropertyDescriptor(
                    name = "enabled",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.booleanType,
                    index = 0,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "selected",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.booleanType,
                    index = 1,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "colors",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.typeRef(InputChipColors::class.java, false, InputChipColorsSpec.descriptor),
                    index = 2,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "elevation",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.nullableFloatType,
                    index = 3,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "border",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.typeRef(ChipBorder::class.java, true, ChipBorderAccessor.descriptor),
                    index = 4,
                    accessor = accessor,
                ),
                PropertyDescriptor(
                    name = "modifiers",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.emptyAnnotations,
                    type = TypeFactory.collectionType(
                        clazz = List::class.java,
                        isNullable = false,
                        typeArguments = listOf(TypeFactory.collectionType(
                            clazz = Map::class.java,
                            isNullable = false,
                            typeArguments = listOf(TypeFactory.starProjection, TypeFactory.typeRef(Any::class.java, true, null)),
                        )),
                    ),
                    index = 5,
                    accessor = accessor,
                ),
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("component5", Visibility.PUBLIC),
                FunctionDescriptor("component6", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC),
            ),
        )
    }
}
