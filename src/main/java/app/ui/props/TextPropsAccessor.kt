/*
 * Lets schema-driven code read and write the twenty properties of TextProps by integer index. The
 * companion's descriptor holds one PropertyDescriptor per property, each with a name, a type
 * reference, an index and a shared accessor. Callers take the index from the descriptor and pass
 * it with an instance to the accessor's get or set method. Type references for the nested record
 * types carry those records' own descriptors, so a walk over TextProps can descend into spans and
 * shadow. Indices in the descriptor and in both when blocks must stay aligned.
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
import expo.modules.ui.TextAlignType
import expo.modules.ui.TextDecorationType
import expo.modules.ui.TextFontStyle
import expo.modules.ui.TextFontWeight
import expo.modules.ui.TextLineBreakType
import expo.modules.ui.TextOverflowType
import expo.modules.ui.TextProps
import expo.modules.ui.TextShadowRecord
import expo.modules.ui.TextSpanRecord
import expo.modules.ui.TypographyStyle

/** Reads and writes [TextProps] properties by their index in [textPropsDescriptor]. */
internal class TextPropsAccessor : PropertyAccessor {
    /**
     * Casts the instance on every branch, so null or a non-TextProps argument fails at the cast,
     * and any index outside 0..19 throws IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            // Branch numbers mirror the indices passed to PropertyDescriptor in the companion;
            // adding a property means adding a branch here, one in the setter and a descriptor
            // entry, all with the same number.
            0 -> (instance as TextProps).text
            1 -> (instance as TextProps).spans
            2 -> (instance as TextProps).color
            3 -> (instance as TextProps).typography
            4 -> (instance as TextProps).fontSize
            5 -> (instance as TextProps).fontWeight
            6 -> (instance as TextProps).fontStyle
            7 -> (instance as TextProps).fontFamily
            8 -> (instance as TextProps).textAlign
            9 -> (instance as TextProps).textDecoration
            10 -> (instance as TextProps).letterSpacing
            11 -> (instance as TextProps).lineHeight
            12 -> (instance as TextProps).lineBreak
            13 -> (instance as TextProps).background
            14 -> (instance as TextProps).shadow
            15 -> (instance as TextProps).overflow
            16 -> (instance as TextProps).softWrap
            17 -> (instance as TextProps).maxLines
            18 -> (instance as TextProps).minLines
            19 -> (instance as TextProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    /**
     * The value is cast to the declared property type before assignment; a wrong type throws
     * ClassCastException and the instance keeps its old value.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // text is the only non-null scalar here, so setting index 0 to null fails the cast,
            // while most other indices accept null.
            0 -> (instance as TextProps).text = value as String
            // The List casts at 1 and 19 are unchecked because of erasure: only the list itself is
            // type-checked, not its elements. Index 1 accepts null, index 19 does not.
            1 -> (instance as TextProps).spans = value as List<TextSpanRecord>?
            2 -> (instance as TextProps).color = value as Color?
            3 -> (instance as TextProps).typography = value as TypographyStyle?
            4 -> (instance as TextProps).fontSize = value as Float?
            5 -> (instance as TextProps).fontWeight = value as TextFontWeight?
            6 -> (instance as TextProps).fontStyle = value as TextFontStyle?
            7 -> (instance as TextProps).fontFamily = value as String?
            8 -> (instance as TextProps).textAlign = value as TextAlignType?
            9 -> (instance as TextProps).textDecoration = value as TextDecorationType?
            10 -> (instance as TextProps).letterSpacing = value as Float?
            11 -> (instance as TextProps).lineHeight = value as Float?
            12 -> (instance as TextProps).lineBreak = value as TextLineBreakType?
            13 -> (instance as TextProps).background = value as Color?
            14 -> (instance as TextProps).shadow = value as TextShadowRecord?
            15 -> (instance as TextProps).overflow = value as TextOverflowType?
            16 -> (instance as TextProps).softWrap = value as Boolean?
            17 -> (instance as TextProps).maxLines = value as Int?
            18 -> (instance as TextProps).minLines = value as Int?
            19 -> (instance as TextProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /** Describes the properties and generated functions of [TextProps]; property order matches the accessor indices. */
        @JvmField
        val textPropsDescriptor: ClassDescriptor = run {
            // The accessor holds no state, so a single instance is shared by all twenty property
            // descriptors.
            val acc = TextPropsAccessor()
            val vis = Visibility.PUBLIC
            val noTypeArgs = TypeDescriptors.emptyTypes
            // One class-level annotation, a BooleanCodec instance with no arguments.
            val uiAnns = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap()))

            // sTy, the non-null String type, is used for text and again inside the modifiers map
            // key.
            val sTy = TypeFactory.stringType
            // fTy is used for fontSize, letterSpacing and lineHeight.
            val fTy = TypeFactory.nullableFloatType
            // The nullable String type despite its name; only fontFamily uses it.
            val fNullTy = TypeFactory.nullableStringType
            // bTy is used only for softWrap.
            val bTy = TypeFactory.nullableBooleanType
            // iTy is shared by maxLines and minLines.
            val iTy = TypeFactory.nullableIntType

            // ls is for color at index 2; bg is built by the same call and is used for background
            // at index 13.
            val ls = TypeFactory.typeRef(Color::class.java, true, null)
            // These references pass null as the third argument, so no nested descriptor is
            // attached to them.
            val typo = TypeFactory.typeRef(TypographyStyle::class.java, true, null)
            val tfw = TypeFactory.typeRef(TextFontWeight::class.java, true, null)
            val tfs = TypeFactory.typeRef(TextFontStyle::class.java, true, null)
            val tal = TypeFactory.typeRef(TextAlignType::class.java, true, null)
            val tdec = TypeFactory.typeRef(TextDecorationType::class.java, true, null)
            val tlb = TypeFactory.typeRef(TextLineBreakType::class.java, true, null)
            val bg = TypeFactory.typeRef(Color::class.java, true, null)
            // Unlike the other references here, shadow passes
            // TextShadowRecordDescriptor.descriptor, so its nested fields are described too.
            val shadow = TypeFactory.typeRef(TextShadowRecord::class.java, true, TextShadowRecordDescriptor.descriptor)
            val overflow = TypeFactory.typeRef(TextOverflowType::class.java, true, null)

            // spans is a nullable List whose elements are non-null TextSpanRecord with their own
            // descriptor. modifiers is a non-null List of non-null String-keyed maps with nullable
            // Any values. The function list names component1 to component20, one per property,
            // then copy, toString, hashCode and equals.
            ClassDescriptor(
                TextProps::class.java,
                uiAnns,
                arrayOf(
                    PropertyDescriptor("text", vis, noTypeArgs, sTy, 0, acc),
                    PropertyDescriptor(
                        "spans", vis, noTypeArgs,
                        TypeFactory.collectionType(
                            List::class.java,
                            true,
                            listOf(TypeFactory.typeRef(TextSpanRecord::class.java, false, TextSpanRecordDescriptor.descriptor)),
                        ),
                        1, acc,
                    ),
                    PropertyDescriptor("color", vis, noTypeArgs, ls, 2, acc),
                    PropertyDescriptor("typography", vis, noTypeArgs, typo, 3, acc),
                    PropertyDescriptor("fontSize", vis, noTypeArgs, fTy, 4, acc),
                    PropertyDescriptor("fontWeight", vis, noTypeArgs, tfw, 5, acc),
                    PropertyDescriptor("fontStyle", vis, noTypeArgs, tfs, 6, acc),
                    PropertyDescriptor("fontFamily", vis, noTypeArgs, fNullTy, 7, acc),
                    PropertyDescriptor("textAlign", vis, noTypeArgs, tal, 8, acc),
                    PropertyDescriptor("textDecoration", vis, noTypeArgs, tdec, 9, acc),
                    PropertyDescriptor("letterSpacing", vis, noTypeArgs, fTy, 10, acc),
                    PropertyDescriptor("lineHeight", vis, noTypeArgs, fTy, 11, acc),
                    PropertyDescriptor("lineBreak", vis, noTypeArgs, tlb, 12, acc),
                    PropertyDescriptor("background", vis, noTypeArgs, bg, 13, acc),
                    PropertyDescriptor("shadow", vis, noTypeArgs, shadow, 14, acc),
                    PropertyDescriptor("overflow", vis, noTypeArgs, overflow, 15, acc),
                    PropertyDescriptor("softWrap", vis, noTypeArgs, bTy, 16, acc),
                    PropertyDescriptor("maxLines", vis, noTypeArgs, iTy, 17, acc),
                    PropertyDescriptor("minLines", vis, noTypeArgs, iTy, 18, acc),
                    PropertyDescriptor(
                        "modifiers", vis, noTypeArgs,
                        TypeFactory.collectionType(
                            List::class.java,
                            false,
                            listOf(TypeFactory.collectionType(Map::class.java, false, listOf(TypeFactory.stringType, TypeFactory.typeRef(Any::class.java, true, null)))),
                        ),
                        19, acc,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", vis),
                    FunctionDescriptor("component2", vis),
                    FunctionDescriptor("component3", vis),
                    FunctionDescriptor("component4", vis),
                    FunctionDescriptor("component5", vis),
                    FunctionDescriptor("component6", vis),
                    FunctionDescriptor("component7", vis),
                    FunctionDescriptor("component8", vis),
                    FunctionDescriptor("component9", vis),
                    FunctionDescriptor("component10", vis),
                    FunctionDescriptor("component11", vis),
                    FunctionDescriptor("component12", vis),
                    FunctionDescriptor("component13", vis),
                    FunctionDescriptor("component14", vis),
                    FunctionDescriptor("component15", vis),
                    FunctionDescriptor("component16", vis),
                    FunctionDescriptor("component17", vis),
                    FunctionDescriptor("component18", vis),
                    FunctionDescriptor("component19", vis),
                    FunctionDescriptor("component20", vis),
                    FunctionDescriptor("copy", vis),
                    FunctionDescriptor("toString", vis),
                    FunctionDescriptor("hashCode", vis),
                    FunctionDescriptor("equals", vis),
                ),
            )
        }
    }
}
