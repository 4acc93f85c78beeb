/*
 * Gives index-based access to the from and to strings of RelocatingOptions, at indices 0 and 1.
 * Each descriptor entry refers back to this object, so the getter and setter below must keep the
 * same index for each name.
 */
package app.filesystem

import expo.modules.filesystem.legacy.RelocatingOptions
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Describes RelocatingOptions and reads or writes its properties by index.
object RelocatingOptionsAccessor : PropertyAccessor {
    /**
     * Both properties use the non-null string type, which matches the setters, since they reject
     * null.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        clazz = RelocatingOptions::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "from",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.stringType,
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "to",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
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
     * For example, index 1 returns to, while index 2 throws IndexOutOfBoundsException with message
     * 2.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        return when (index) {
            0 -> (target as RelocatingOptions).from
            1 -> (target as RelocatingOptions).to
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * The cast of target comes first in each branch, so a wrong target class throws
     * ClassCastException before value is checked.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // A null value throws NullPointerException and a non-String throws ClassCastException;
            // in both cases from keeps its previous value, and the same holds for to below.
            0 -> (target as RelocatingOptions).from = value as String
            1 -> (target as RelocatingOptions).to = value as String
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
