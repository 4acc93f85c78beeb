/*
 * Lets schema-driven code read and write the seven properties of CircularProgressIndicatorProps by
 * integer index. The companion's descriptor lists one PropertyDescriptor per property, each
 * holding its name, type reference, index and a shared accessor. A caller takes a property's index
 * from the descriptor and passes it, with the instance, to the accessor's get or set method. The
 * indices in the descriptor and in both when blocks must stay aligned, because nothing here checks
 * that a name and an index agree.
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
import expo.modules.ui.CircularProgressIndicatorProps

/** Reads and writes [CircularProgressIndicatorProps] properties by their index in [circularProgressIndicatorPropsDescriptor]. */
internal class CircularProgressIndicatorPropsAccessor : PropertyAccessor {
    /**
     * Each branch casts the instance itself, so passing null or another class fails at the cast,
     * and an index outside 0..6 throws IndexOutOfBoundsException whose message is just the index,
     * for example "7".
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            // Branch numbers must match the index argument of the matching PropertyDescriptor in
            // the companion; reordering one side alone silently swaps properties.
            0 -> (instance as CircularProgressIndicatorProps).progress
            1 -> (instance as CircularProgressIndicatorProps).color
            2 -> (instance as CircularProgressIndicatorProps).trackColor
            3 -> (instance as CircularProgressIndicatorProps).strokeWidth
            4 -> (instance as CircularProgressIndicatorProps).strokeCap
            5 -> (instance as CircularProgressIndicatorProps).gapSize
            6 -> (instance as CircularProgressIndicatorProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    /**
     * Same index contract as the getter: the value is cast to the property's declared Kotlin type
     * before assignment, so a mismatched value throws ClassCastException and leaves the property
     * unchanged.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // Indices 0 to 5 accept null through the nullable casts, but index 6 casts to a
            // non-null List, so null fails there; the list's element types are erased at runtime
            // and are not checked.
            0 -> (instance as CircularProgressIndicatorProps).progress = value as Float?
            1 -> (instance as CircularProgressIndicatorProps).color = value as Color?
            2 -> (instance as CircularProgressIndicatorProps).trackColor = value as Color?
            3 -> (instance as CircularProgressIndicatorProps).strokeWidth = value as Float?
            4 -> (instance as CircularProgressIndicatorProps).strokeCap = value as String?
            5 -> (instance as CircularProgressIndicatorProps).gapSize = value as Float?
            6 -> (instance as CircularProgressIndicatorProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /** Describes the properties and generated functions of [CircularProgressIndicatorProps]; property order matches the accessor indices. */
        @JvmField
        val circularProgressIndicatorPropsDescriptor: ClassDescriptor = run {
            // The accessor has no fields, so one instance serves all seven property descriptors.
            val acc = CircularProgressIndicatorPropsAccessor()
            val vis = Visibility.PUBLIC
            val noTypeArgs = TypeDescriptors.emptyTypes
            // The class gets one annotation, a BooleanCodec instance with an empty argument map.
            val uiAnns = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap()))

            // fTy is shared by progress, strokeWidth and gapSize; fNullTy is the nullable String
            // type and is used only for strokeCap.
            val fTy = TypeFactory.floatType
            val fNullTy = TypeFactory.nullableStringType
            // A nullable Color reference with no nested descriptor (null third argument) for
            // color; trackColor builds its reference with the same call inline.
            val ls = TypeFactory.typeRef(Color::class.java, true, null)

            // Properties are listed in index order 0 to 6; the function list names component1 to
            // component7, one per property, followed by copy, toString, hashCode and equals.
            ClassDescriptor(
                CircularProgressIndicatorProps::class.java,
                uiAnns,
                arrayOf(
                    PropertyDescriptor("progress", vis, noTypeArgs, fTy, 0, acc),
                    PropertyDescriptor("color", vis, noTypeArgs, ls, 1, acc),
                    PropertyDescriptor("trackColor", vis, noTypeArgs, TypeFactory.typeRef(Color::class.java, true, null), 2, acc),
                    PropertyDescriptor("strokeWidth", vis, noTypeArgs, fTy, 3, acc),
                    PropertyDescriptor("strokeCap", vis, noTypeArgs, fNullTy, 4, acc),
                    PropertyDescriptor("gapSize", vis, noTypeArgs, fTy, 5, acc),
                    PropertyDescriptor(
                        "modifiers", vis, noTypeArgs,
                        TypeFactory.collectionType(
                            List::class.java,
                            false,
                            listOf(TypeFactory.collectionType(Map::class.java, false, listOf(TypeFactory.stringType, TypeFactory.typeRef(Any::class.java, true, null)))),
                        ),
                        6, acc,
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
                    FunctionDescriptor("copy", vis),
                    FunctionDescriptor("toString", vis),
                    FunctionDescriptor("hashCode", vis),
                    FunctionDescriptor("equals", vis),
                ),
            )
        }
    }
}
