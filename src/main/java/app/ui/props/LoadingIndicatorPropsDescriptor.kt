/*
 * Describes LoadingIndicatorProps to the app.schema layer and reads or writes its three properties
 * by number. Each PropertyDescriptor carries its index (0 for progress, 1 for color, 2 for
 * modifiers) and this object as accessor, so schema code calls back into the two override methods
 * with that index. The class-level annotation is recorded as a BooleanCodec instance with no
 * arguments. The properties share the TypeDescriptors.emptyTypes array for their annotations.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.LoadingIndicatorProps
import expo.modules.ui.state.ObservableState
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

// Reflection metadata and index-based property access for LoadingIndicatorProps.
object LoadingIndicatorPropsDescriptor : PropertyAccessor {
    /**
     * The order of the properties array follows their indices. Adding a property needs a new index
     * here, a matching branch in both methods below, and a further componentN entry in the
     * function list. Modifiers is described as a List of Maps with star-projected keys and
     * nullable Any values.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = LoadingIndicatorProps::class.java,
        annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap<String, Any>())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "progress",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeRef(
                    clazz = ObservableState::class.java,
                    isNullable = true,
                    descriptorOverride = null
                ),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "color",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeRef(
                    clazz = Color::class.java,
                    isNullable = true,
                    descriptorOverride = null
                ),
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "modifiers",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.collectionType(
                    clazz = List::class.java,
                    isNullable = false,
                    typeArguments = listOf(
                        TypeFactory.collectionType(
                            clazz = Map::class.java,
                            isNullable = false,
                            typeArguments = listOf(
                                TypeFactory.starProjection,
                                TypeFactory.typeRef(
                                    clazz = Any::class.java,
                                    isNullable = true,
                                    descriptorOverride = null
                                )
                            )
                        )
                    )
                ),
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

    /**
     * Returns the property as read from the instance, typed only as Any?. Progress and color may
     * come back null, since both are declared nullable. An index outside 0..2 throws
     * IndexOutOfBoundsException carrying the index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? {
        return when (propertyIndex) {
            0 -> (instance as LoadingIndicatorProps).progress
            1 -> (instance as LoadingIndicatorProps).color
            2 -> (instance as LoadingIndicatorProps).modifiers
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * The casts decide what is accepted. Null passes for progress and color, whose casts are
     * nullable, but fails the non-null cast for modifiers. The modifiers cast checks only that the
     * value is a List, because element types are erased, so map keys and values are not checked
     * here even though the cast names String keys.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as LoadingIndicatorProps).progress = value as ObservableState?
            1 -> (instance as LoadingIndicatorProps).color = value as Color?
            2 -> (instance as LoadingIndicatorProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
