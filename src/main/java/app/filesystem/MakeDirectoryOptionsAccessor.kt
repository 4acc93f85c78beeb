/*
 * Gives index-based access to the one property of MakeDirectoryOptions, intermediates, which the
 * descriptor lists at index 0 with this object as accessor.
 */
package app.filesystem

import expo.modules.filesystem.legacy.MakeDirectoryOptions
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Describes MakeDirectoryOptions and reads or writes its properties by index.
object MakeDirectoryOptionsAccessor : PropertyAccessor {
    /**
     * intermediates uses the non-null boolean type, unlike nullable flags such as md5 in
     * InfoOptionsAccessor; the descriptor and the setter's cast must stay in agreement on that.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        clazz = MakeDirectoryOptions::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "intermediates",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.booleanType,
                index = 0,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Returns the boxed Boolean for index 0 and throws IndexOutOfBoundsException for any other
     * index, so callers must only use indices taken from the descriptor.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        return when (index) {
            0 -> (target as MakeDirectoryOptions).intermediates
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Casting to non-null Boolean means a null value throws NullPointerException instead
            // of clearing the flag, and the field keeps its old value.
            0 -> (target as MakeDirectoryOptions).intermediates = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
