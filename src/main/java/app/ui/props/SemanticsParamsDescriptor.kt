/*
 * Describes SemanticsParams to the app.schema layer and reads or writes its two string properties
 * by number. Its descriptor lists contentType at index 0 and contentDescription at index 1, each
 * with this object as accessor. The two override methods switch on that same index.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SemanticsParams
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation

// Reflection metadata and index-based property access for SemanticsParams.
object SemanticsParamsDescriptor : PropertyAccessor {
    /**
     * Both properties share TypeFactory.stringType and a PropertyAnnotation with an empty argument
     * map, while ClassAnnotation marks the class itself. The function list holds names only;
     * component1 and component2 match the two properties.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = SemanticsParams::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "contentType",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
                type = TypeFactory.stringType,
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "contentDescription",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
                type = TypeFactory.stringType,
                index = 1,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * An index of 2 or above, or any negative index, throws IndexOutOfBoundsException carrying the
     * index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? {
        return when (propertyIndex) {
            0 -> (instance as SemanticsParams).contentType
            1 -> (instance as SemanticsParams).contentDescription
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * The instance cast is evaluated before the value cast. Both value casts are to String?, so
     * null is stored as is, while a non-String value throws ClassCastException and nothing is
     * written.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as SemanticsParams).contentType = value as String?
            1 -> (instance as SemanticsParams).contentDescription = value as String?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
