/*
 * Describes TimePickerDialogProps for the schema layer. The class serves as its own
 * PropertyAccessor, mapping indexes 0 to 5 to initialDate, is24Hour, confirmButtonLabel,
 * dismissButtonLabel, color and elementColors. The companion's DESCRIPTOR lists those six
 * properties with their types, plus the class's public function names. Each PropertyDescriptor
 * carries its index and this accessor, so that index, the get branch and the set branch must stay
 * in agreement.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.DateTimePickerColorOverrides
import expo.modules.ui.TimePickerDialogProps
import props.ColorOverridesAdapter

class TimePickerDialogPropsDescriptor : PropertyAccessor {
    /**
     * An index below 0 or above 5 throws IndexOutOfBoundsException carrying the index. obj must be
     * a TimePickerDialogProps, or the cast throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as TimePickerDialogProps).initialDate
        1 -> (obj as TimePickerDialogProps).is24Hour
        2 -> (obj as TimePickerDialogProps).confirmButtonLabel
        3 -> (obj as TimePickerDialogProps).dismissButtonLabel
        4 -> (obj as TimePickerDialogProps).color
        5 -> (obj as TimePickerDialogProps).elementColors
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Every branch casts before it assigns, so a failing cast throws and leaves the object
     * unchanged.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // initialDate takes a Long or null. A boxed Int fails this cast, because Kotlin's `as`
            // does not widen numbers.
            0 -> (obj as TimePickerDialogProps).initialDate = value as Long?
            1 -> (obj as TimePickerDialogProps).is24Hour = value as Boolean
            // is24Hour on the line above rejects null, while both labels and color accept it.
            // elementColors, the last property, must be a non-null DateTimePickerColorOverrides.
            2 -> (obj as TimePickerDialogProps).confirmButtonLabel = value as String?
            3 -> (obj as TimePickerDialogProps).dismissButtonLabel = value as String?
            4 -> (obj as TimePickerDialogProps).color = value as Color?
            5 -> (obj as TimePickerDialogProps).elementColors = value as DateTimePickerColorOverrides
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * color is typed through typeOf with no converter, while elementColors uses
     * ColorOverridesAdapter.descriptor. The nullable flag given to typeOf is true for color and
     * false for elementColors, matching their setter casts. The class annotation is a BooleanCodec
     * instance with an empty value map. The function list holds six componentN names, one per
     * property, then copy, toString, hashCode and equals, each with only name and visibility.
     */
    companion object {
        // All property descriptors share one accessor instance.
        @JvmField
        val DESCRIPTOR = TimePickerDialogPropsDescriptor().let { accessor ->
            ClassDescriptor(
                clazz = TimePickerDialogProps::class.java,
                annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "initialDate",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.nullableLongType,
                        index = 0,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "is24Hour",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.booleanType,
                        index = 1,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "confirmButtonLabel",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.nullableStringType,
                        index = 2,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "dismissButtonLabel",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.nullableStringType,
                        index = 3,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "color",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.typeOf(Color::class.java, true, null),
                        index = 4,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "elementColors",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.typeOf(DateTimePickerColorOverrides::class.java, false, ColorOverridesAdapter.descriptor),
                        index = 5,
                        accessor = accessor,
                    ),
                ),
                functions = arrayOf(
                    FunctionDescriptor(
                        name = "component1",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component2",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component3",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component4",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component5",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component6",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "copy",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "toString",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "hashCode",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "equals",
                        visibility = Visibility.PUBLIC,
                    ),
                ),
            )
        }
    }
}
