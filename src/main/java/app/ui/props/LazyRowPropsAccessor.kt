/*
 * Describes LazyRowProps to the schema layer and reads or writes its four properties by position.
 * The companion builds a single ClassDescriptor when it is initialized. Each PropertyDescriptor
 * holds a name, a generic type tree, an index and the shared accessor. That index is the same
 * number that the get and set methods switch on, so descriptor order, index values and when
 * branches must stay in step.
 */
package app.ui.props

import androidx.compose.runtime.MutableState
import expo.modules.kotlin.types.Either
import expo.modules.ui.ContentPadding
import expo.modules.ui.LazyRowProps
import expo.modules.ui.convertibles.HorizontalArrangementCustom
import expo.modules.ui.convertibles.HorizontalArrangementDefault
import expo.modules.ui.convertibles.VerticalAlignment
import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

class LazyRowPropsAccessor : PropertyAccessor {
    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // This single accessor is handed to every PropertyDescriptor, so all four properties
            // dispatch through the same get and set methods.
            val accessor = LazyRowPropsAccessor()
            // The class carries exactly one annotation, a BooleanCodec entry with an empty
            // argument map.
            val annotations = arrayOf<AnnotationInstance>(
                AnnotationInstance(BooleanCodec::class.java, emptyMap()),
            )
            val visibility = Visibility.PUBLIC
            val propertyTypesEmpty = TypeDescriptors.emptyTypes
            // The boolean passed to TypeFactory matches the setter's casts. It is false for the
            // non-null MutableState and true for the nullable Either of the default or custom
            // horizontal arrangement.
            val propType0 = TypeFactory.parameterizedType(
                MutableState::class.java,
                false,
                listOf(
                    TypeFactory.parameterizedType(
                        Either::class.java,
                        true,
                        listOf(
                            TypeFactory.classType(HorizontalArrangementDefault::class.java, false, null),
                            TypeFactory.classType(HorizontalArrangementCustom::class.java, false, null),
                        ),
                    ),
                ),
            )
            // Index 0 here must equal branch 0 in both the get and set methods, or reads and
            // writes would hit the wrong property.
            val prop0 = PropertyDescriptor("horizontalArrangement", visibility, propertyTypesEmpty, propType0, 0, accessor)
            // verticalAlignment is a non-null state holding a nullable VerticalAlignment, which
            // matches the MutableState<VerticalAlignment?> cast at index 1.
            val propType1 = TypeFactory.parameterizedType(
                MutableState::class.java,
                false,
                listOf(TypeFactory.classType(VerticalAlignment::class.java, true, null)),
            )
            val prop1 = PropertyDescriptor("verticalAlignment", visibility, propertyTypesEmpty, propType1, 1, accessor)
            // ContentPadding is the only leaf type here that passes a nested descriptor,
            // ContentPaddingDescriptor.descriptor, as its third argument. The other leaves pass
            // null.
            val propType2 = TypeFactory.parameterizedType(
                MutableState::class.java,
                false,
                listOf(
                    TypeFactory.classType(ContentPadding::class.java, true, ContentPaddingDescriptor.descriptor),
                ),
            )
            val prop2 = PropertyDescriptor("contentPadding", visibility, propertyTypesEmpty, propType2, 2, accessor)
            // modifiers is MutableState<List<Map<String, Any?>>>. The state, the list and the map
            // are all non-null, and only the map's Any values are marked nullable.
            // TypeFactory.stringType stands for the key type.
            val propType3 = TypeFactory.parameterizedType(
                MutableState::class.java,
                false,
                listOf(
                    TypeFactory.parameterizedType(
                        List::class.java,
                        false,
                        listOf(
                            TypeFactory.parameterizedType(
                                Map::class.java,
                                false,
                                listOf(
                                    TypeFactory.stringType,
                                    TypeFactory.classType(Any::class.java, true, null),
                                ),
                            ),
                        ),
                    ),
                ),
            )
            val prop3 = PropertyDescriptor("modifiers", visibility, propertyTypesEmpty, propType3, 3, accessor)
            // Functions are recorded by name and visibility only. component1 to component4 line up
            // with the four properties, followed by copy, toString, hashCode and equals.
            val functions = arrayOf<FunctionDescriptor>(
                FunctionDescriptor("component1", visibility),
                FunctionDescriptor("component2", visibility),
                FunctionDescriptor("component3", visibility),
                FunctionDescriptor("component4", visibility),
                FunctionDescriptor("copy", visibility),
                FunctionDescriptor("toString", visibility),
                FunctionDescriptor("hashCode", visibility),
                FunctionDescriptor("equals", visibility),
            )
            ClassDescriptor(
                LazyRowProps::class.java,
                annotations,
                arrayOf<PropertyDescriptor>(prop0, prop1, prop2, prop3),
                functions,
            )
        }
    }

    /**
     * Every branch casts instance to LazyRowProps, so a null or foreign object fails at the cast
     * before any field is read. An index outside 0..3 throws IndexOutOfBoundsException with the
     * index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when (index) {
            0 -> (instance as LazyRowProps).horizontalArrangement
            1 -> (instance as LazyRowProps).verticalAlignment
            2 -> (instance as LazyRowProps).contentPadding
            3 -> (instance as LazyRowProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Generic arguments are erased at runtime, so each cast checks only that value is a
     * MutableState. A state holding the wrong content type is accepted here and fails later, when
     * its value is read as the expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as LazyRowProps).horizontalArrangement =
                value as MutableState<Either<HorizontalArrangementDefault, HorizontalArrangementCustom>?>
            1 -> (instance as LazyRowProps).verticalAlignment = value as MutableState<VerticalAlignment?>
            2 -> (instance as LazyRowProps).contentPadding = value as MutableState<ContentPadding?>
            3 -> (instance as LazyRowProps).modifiers = value as MutableState<List<Map<String, Any?>>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
