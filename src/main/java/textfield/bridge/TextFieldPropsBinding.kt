/*
 * Exposes the nineteen properties of TextFieldProps through integer indexes and describes them in
 * a ClassDescriptor. The get and set methods switch on the same index that each PropertyDescriptor
 * carries, so a caller holding a descriptor reads or writes a field by passing that index to the
 * shared accessor. The descriptor is built once, when the companion object is initialized.
 * Building it also reads the nested descriptors of the shape, colors and selection-colors types.
 */
package textfield.bridge

import app.codec.BooleanCodec
import expo.modules.ui.ShapeRecord
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import expo.modules.ui.textfield.TextFieldColorsRecord
import expo.modules.ui.textfield.TextFieldKeyboardOptionsRecord
import expo.modules.ui.textfield.TextFieldProps
import expo.modules.ui.textfield.TextFieldSelectionColorsRecord
import expo.modules.ui.textfield.TextFieldTextStyleRecord
import expo.modules.ui.textfield.TextFieldVariant
import app.schema.AnnotationInstance
import app.ui.props.ShapeAnnotations
import app.schema.TypeDescriptors as Annotations
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.TypeDescriptor as TypeRef
import app.schema.Visibility

/** Indexed property access and schema description for [TextFieldProps]. */
public class TextFieldPropsBinding : PropertyAccessor {

    /**
     * Returns the property at index 0 to 18 in declaration order. Each branch casts obj to
     * TextFieldProps, so a null or wrongly typed obj throws instead of returning null. Any index
     * outside 0 to 18 throws IndexOutOfBoundsException with the index as its message.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
        return when (index) {
            0 -> (obj as TextFieldProps).value
            1 -> (obj as TextFieldProps).selection
            2 -> (obj as TextFieldProps).maxLength
            3 -> (obj as TextFieldProps).autoFocus
            4 -> (obj as TextFieldProps).variant
            5 -> (obj as TextFieldProps).enabled
            6 -> (obj as TextFieldProps).readOnly
            7 -> (obj as TextFieldProps).isError
            8 -> (obj as TextFieldProps).singleLine
            9 -> (obj as TextFieldProps).maxLines
            10 -> (obj as TextFieldProps).minLines
            11 -> (obj as TextFieldProps).textStyle
            12 -> (obj as TextFieldProps).visualTransformation
            13 -> (obj as TextFieldProps).keyboardOptions
            14 -> (obj as TextFieldProps).shape
            15 -> (obj as TextFieldProps).colors
            16 -> (obj as TextFieldProps).textSelectionColors
            17 -> (obj as TextFieldProps).onValueChangeSync
            18 -> (obj as TextFieldProps).modifiers
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Writes value into the property at index, with casts that mirror each declared type. Null is
     * accepted only at maxLength, maxLines, minLines and indexes 11 to 17; for value, selection,
     * variant, the five booleans and modifiers a null fails the cast. For modifiers only the List
     * itself is checked at runtime, since generic element types are erased, so maps of the wrong
     * shape surface only when their elements are read.
     */
    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Indexes 0 and 1 both take ObservableState, so mixing up their numbers would still
            // pass the cast but write the wrong field.
            0 -> (obj as TextFieldProps).value = value as ObservableState
            1 -> (obj as TextFieldProps).selection = value as ObservableState
            2 -> (obj as TextFieldProps).maxLength = value as Int?
            3 -> (obj as TextFieldProps).autoFocus = value as Boolean
            4 -> (obj as TextFieldProps).variant = value as TextFieldVariant
            5 -> (obj as TextFieldProps).enabled = value as Boolean
            6 -> (obj as TextFieldProps).readOnly = value as Boolean
            7 -> (obj as TextFieldProps).isError = value as Boolean
            8 -> (obj as TextFieldProps).singleLine = value as Boolean
            9 -> (obj as TextFieldProps).maxLines = value as Int?
            10 -> (obj as TextFieldProps).minLines = value as Int?
            11 -> (obj as TextFieldProps).textStyle = value as TextFieldTextStyleRecord?
            12 -> (obj as TextFieldProps).visualTransformation = value as String?
            13 -> (obj as TextFieldProps).keyboardOptions = value as TextFieldKeyboardOptionsRecord?
            14 -> (obj as TextFieldProps).shape = value as ShapeRecord?
            15 -> (obj as TextFieldProps).colors = value as TextFieldColorsRecord?
            16 -> (obj as TextFieldProps).textSelectionColors = value as TextFieldSelectionColorsRecord?
            17 -> (obj as TextFieldProps).onValueChangeSync = value as WorkletCallback?
            18 -> (obj as TextFieldProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    public companion object {
        @JvmField
        public val descriptor: ClassDescriptor = run {
            // One accessor instance serves all nineteen property descriptors; the class declares
            // no fields, so sharing it is enough for every read and write.
            val accessor = TextFieldPropsBinding()
            // Records public functions by name and visibility only: component1 to component19, one
            // per property listed below, then copy, toString, hashCode and equals, 23 entries in
            // all.
            val methods = buildList {
                add(FunctionDescriptor("component1",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component2",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component3",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component4",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component5",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component6",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component7",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component8",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component9",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component10",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component11",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component12",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component13",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component14",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component15",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component16",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component17",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component18",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component19",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("copy",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("toString",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("hashCode",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("equals",
                        Visibility.PUBLIC))
            }
            // Each entry pairs a name and type with the index the get and set methods switch on;
            // that index must match the when branch for the same name, because the accessor is
            // called with this number.
            val props = buildList {
                // The false flag to classType matches the non-null ObservableState cast in the
                // setter; the record types below pass true, matching their nullable casts.
                add(PropertyDescriptor("value",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(ObservableState::class.java,
                        false, null),
                        0, accessor))
                add(PropertyDescriptor("selection",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(ObservableState::class.java,
                        false, null),
                        1, accessor))
                // Nullable Int properties use the ready-made nullableIntType instead of classType,
                // and the boolean properties use the non-null booleanType.
                add(PropertyDescriptor("maxLength",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.nullableIntType,
                        2, accessor))
                add(PropertyDescriptor("autoFocus",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.booleanType,
                        3, accessor))
                add(PropertyDescriptor("variant",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(TextFieldVariant::class.java,
                        false, null),
                        4, accessor))
                add(PropertyDescriptor("enabled",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.booleanType,
                        5, accessor))
                add(PropertyDescriptor("readOnly",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.booleanType,
                        6, accessor))
                add(PropertyDescriptor("isError",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.booleanType,
                        7, accessor))
                add(PropertyDescriptor("singleLine",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.booleanType,
                        8, accessor))
                add(PropertyDescriptor("maxLines",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.nullableIntType,
                        9, accessor))
                add(PropertyDescriptor("minLines",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.nullableIntType,
                        10, accessor))
                add(PropertyDescriptor("textStyle",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(TextFieldTextStyleRecord::class.java,
                        true, null),
                        11, accessor))
                // visualTransformation is a nullable String, so it uses nullableStringType rather
                // than a class type.
                add(PropertyDescriptor("visualTransformation",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.nullableStringType,
                        12, accessor))
                add(PropertyDescriptor("keyboardOptions",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(TextFieldKeyboardOptionsRecord::class.java,
                        true, null),
                        13, accessor))
                // The third classType argument attaches a nested descriptor. shape, colors and
                // textSelectionColors are the only properties given one; every other classType
                // call passes null.
                add(PropertyDescriptor("shape",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(ShapeRecord::class.java,
                        true, ShapeAnnotations.descriptor),
                        14, accessor))
                add(PropertyDescriptor("colors",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(TextFieldColorsRecord::class.java,
                        true, TextFieldColorsProperties.descriptor),
                        15, accessor))
                // Points at TextFieldSelectionColorsBinding.descriptor, so building this schema
                // also reads that class's descriptor.
                add(PropertyDescriptor("textSelectionColors",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(TextFieldSelectionColorsRecord::class.java,
                        true, TextFieldSelectionColorsBinding.descriptor),
                        16, accessor))
                add(PropertyDescriptor("onValueChangeSync",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.classType(WorkletCallback::class.java,
                        true, null),
                        17, accessor))
                // Describes List<Map<String, Any?>> by nesting genericType calls: the outer List
                // and the Map are non-null, the key uses stringType and the Any value is marked
                // nullable.
                add(PropertyDescriptor("modifiers",
                        Visibility.PUBLIC, Annotations.NONE,
                        TypeFactory.genericType(List::class.java,
                        false, listOf<TypeRef>(TypeFactory.genericType(Map::class.java,
                        false, listOf<TypeRef>(TypeFactory.stringType,
                        TypeFactory.classType(Any::class.java,
                        true, null))))),
                        18, accessor))
            }
            // The class carries one annotation, BooleanCodec, with an empty argument map.
            val annotations = buildList<AnnotationInstance> {
                add(AnnotationInstance(BooleanCodec::class.java, mapOf()))
            }
            // toTypedArray keeps insertion order, so the props array stays in index order 0 to 18
            // and the methods array keeps the order listed above.
            ClassDescriptor(
                TextFieldProps::class.java,
                annotations.toTypedArray(),
                props.toTypedArray(),
                methods.toTypedArray())
        }
    }
}
