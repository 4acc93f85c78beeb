/*
 * Lets the app.schema layer read and write the four Boolean flags of ExpoDialogProperties by
 * number instead of by reflection. The companion's DESCRIPTOR lists each property with its name,
 * type, annotations and index, and points every entry at one shared accessor. A consumer takes the
 * index from a PropertyDescriptor and passes it back to the accessor's get or set method, where a
 * `when` on that index picks the field. Each index in DESCRIPTOR must equal the branch number that
 * touches the field of the same name, or reads and writes land on the wrong flag.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import kotlin.collections.emptyMap

/**
 * Serves as both the type that owns DESCRIPTOR and the PropertyAccessor that every entry in it
 * delegates to.
 */
class ExpoDialogPropertiesDescriptor : PropertyAccessor {
    /**
     * The receiver must be an ExpoDialogProperties or the cast throws ClassCastException, and any
     * index outside 0..3 throws IndexOutOfBoundsException with the index as its message; for
     * example, index 2 returns usePlatformDefaultWidth.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when (index) {
        0 -> (receiver as expo.modules.ui.ExpoDialogProperties).dismissOnBackPress
        1 -> (receiver as expo.modules.ui.ExpoDialogProperties).dismissOnClickOutside
        2 -> (receiver as expo.modules.ui.ExpoDialogProperties).usePlatformDefaultWidth
        3 -> (receiver as expo.modules.ui.ExpoDialogProperties).decorFitsSystemWindows
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * The same index contract as the getter applies, and the value must be a non-null Boolean,
     * because `value as Boolean` fails on null or on any other type before the field is touched.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (receiver as expo.modules.ui.ExpoDialogProperties).dismissOnBackPress = value as Boolean
            1 -> (receiver as expo.modules.ui.ExpoDialogProperties).dismissOnClickOutside = value as Boolean
            2 -> (receiver as expo.modules.ui.ExpoDialogProperties).usePlatformDefaultWidth = value as Boolean
            3 -> (receiver as expo.modules.ui.ExpoDialogProperties).decorFitsSystemWindows = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * ACCESSOR is declared before DESCRIPTOR because companion properties initialize in source
     * order, so if they were swapped, every PropertyDescriptor would be built while ACCESSOR was
     * still null.
     */
    companion object {
        // One accessor instance is shared by all property descriptors
        private val ACCESSOR = ExpoDialogPropertiesDescriptor()

        @JvmField
        val DESCRIPTOR = ClassDescriptor(
            clazz = expo.modules.ui.ExpoDialogProperties::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties = arrayOf(
                PropertyDescriptor(
                    name = "dismissOnBackPress",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.BOOLEAN,
                    index = 0,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "dismissOnClickOutside",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.BOOLEAN,
                    index = 1,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "usePlatformDefaultWidth",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.BOOLEAN,
                    index = 2,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "decorFitsSystemWindows",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.BOOLEAN,
                    index = 3,
                    accessor = ACCESSOR
                )
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC)
            )
        )
    }
}
