/*
 * Lets schema code read and write the four properties of AlertDialogProps by position instead of
 * by name. Each PropertyDescriptor carries an index and names this object as its accessor. A
 * caller passes that index as the dimension to PropertyGet or PropertySet, and their when branches
 * map it to the field. The index in each entry must equal its branch number, or reads and writes
 * reach the wrong field.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.AlertDialogColors
import expo.modules.ui.AlertDialogProps
import expo.modules.ui.ExpoDialogProperties

object AlertDialogPropsDescriptor : PropertyAccessor {
    /**
     * Built once, when the object is first used. The colors and properties types point at their
     * own class descriptors, so those objects are initialised here too. Modifiers is described as
     * a list of string-keyed maps. The functions array only names the data class members and gives
     * no accessor for them.
     */
    val descriptor = ClassDescriptor(
        clazz = AlertDialogProps::class.java,
        annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
        properties = arrayOf(
            // dimension 0
            PropertyDescriptor(
                name = "colors",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeOf(AlertDialogColors::class.java, false, AlertDialogColorsAccessor.descriptor),
                index = 0,
                accessor = this,
            ),
            // dimension 1
            PropertyDescriptor(
                name = "tonalElevation",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.doubleType,
                index = 1,
                accessor = this,
            ),
            // dimension 2
            PropertyDescriptor(
                name = "properties",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.typeOf(ExpoDialogProperties::class.java, false, ExpoDialogPropertiesDescriptor.DESCRIPTOR),
                index = 2,
                accessor = this,
            ),
            // dimension 3
            PropertyDescriptor(
                name = "modifiers",
                visibility = Visibility.PUBLIC,
                annotations = TypeDescriptors.emptyTypes,
                type = TypeFactory.collectionType(List::class.java, false, listOf(TypeFactory.collectionType(Map::class.java, false, listOf(TypeFactory.stringType, TypeFactory.typeOf(Any::class.java, true, null))))),
                index = 3,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
        )
    )

    /**
     * Returns the field boxed as Any?, so dimension 1 yields a Double or null. A dimension outside
     * 0 to 3 throws IndexOutOfBoundsException with the number as its message. An instance that is
     * not an AlertDialogProps fails the cast.
     */
    override fun `__pika$PropertyGet`(instance: Any?, dimension: Int): Any? {
        return when (dimension) {
            0 -> (instance as AlertDialogProps).colors
            1 -> (instance as AlertDialogProps).tonalElevation
            2 -> (instance as AlertDialogProps).properties
            3 -> (instance as AlertDialogProps).modifiers
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, dimension: Int, value: Any?) {
        when (dimension) {
            0 -> (instance as AlertDialogProps).colors = value as AlertDialogColors
            // This is the only nullable cast here: null clears tonalElevation, while null for the
            // other three fails. A Float value is not widened and fails as well.
            1 -> (instance as AlertDialogProps).tonalElevation = value as Double?
            2 -> (instance as AlertDialogProps).properties = value as ExpoDialogProperties
            // Only the List itself is checked at runtime, since generic element types are erased.
            // A list of other elements is stored as is and fails only where its entries are read
            // as maps.
            3 -> (instance as AlertDialogProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(dimension.toString())
        }
    }
}
