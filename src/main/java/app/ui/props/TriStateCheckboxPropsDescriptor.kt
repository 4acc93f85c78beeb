/*
 * Describes TriStateCheckboxProps to the app.schema layer and reads or writes its five properties
 * by number. Each PropertyDescriptor carries its index, from 0 for state to 4 for modifiers, and
 * this object as accessor. Schema code holding the descriptor calls back into the get and set
 * methods with that index. The colors property points at the descriptor held by
 * CheckboxColorsDescriptor, so building this descriptor first initializes that object.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.CheckboxColors
import expo.modules.ui.ToggleableStateValue
import expo.modules.ui.TriStateCheckboxProps
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

// Reflection metadata and index-based property access for TriStateCheckboxProps.
object TriStateCheckboxPropsDescriptor : PropertyAccessor {
    /**
     * State, enabled, nativeClickable and colors are declared non-nullable, and the setter casts
     * below match that. Colors is the only property given a descriptorOverride; the others pass
     * null or use a shared TypeFactory type. The five componentN entries in the function list
     * follow the five properties.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = TriStateCheckboxProps::class.java,
        annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap<String, Any>())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "state",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeRef(
                    clazz = ToggleableStateValue::class.java,
                    isNullable = false,
                    descriptorOverride = null
                ),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "enabled",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.booleanType,
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "nativeClickable",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.booleanType,
                index = 2,
                accessor = this
            ),
            PropertyDescriptor(
                name = "colors",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeRef(
                    clazz = CheckboxColors::class.java,
                    isNullable = false,
                    descriptorOverride = CheckboxColorsDescriptor.descriptor,
                ),
                index = 3,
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
                index = 4,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Returns the property for the given index. Enabled and nativeClickable come back boxed as
     * Boolean through the Any? return type. An index outside 0..4 throws
     * IndexOutOfBoundsException; for example, 5 gives the message "5".
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? {
        return when (propertyIndex) {
            0 -> (instance as TriStateCheckboxProps).state
            1 -> (instance as TriStateCheckboxProps).enabled
            2 -> (instance as TriStateCheckboxProps).nativeClickable
            3 -> (instance as TriStateCheckboxProps).colors
            4 -> (instance as TriStateCheckboxProps).modifiers
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Every value cast here is non-nullable, so passing null for any index throws instead of
     * storing it. For example, setting index 1 to null fails the Boolean cast.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as TriStateCheckboxProps).state = value as ToggleableStateValue
            1 -> (instance as TriStateCheckboxProps).enabled = value as Boolean
            2 -> (instance as TriStateCheckboxProps).nativeClickable = value as Boolean
            // The cast checks only the CheckboxColors class, whatever the nested descriptor
            // describes.
            3 -> (instance as TriStateCheckboxProps).colors = value as CheckboxColors
            // Only the List class is checked at run time; element and key types are erased. Maps
            // with non-String keys are therefore not rejected here, even though the cast names
            // String keys.
            4 -> (instance as TriStateCheckboxProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
