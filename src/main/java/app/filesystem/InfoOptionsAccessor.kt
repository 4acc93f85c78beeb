/*
 * Gives index-based access to the single md5 property of InfoOptionsLegacy, which is described
 * with index 0 and this object as accessor so that the getter and setter below resolve it.
 */
package app.filesystem

import expo.modules.filesystem.legacy.InfoOptionsLegacy
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Describes InfoOptionsLegacy and reads or writes its properties by index.
object InfoOptionsAccessor : PropertyAccessor {
    /**
     * md5 is declared with the nullable boolean type, so the descriptor allows three distinct
     * states: absent, true and false.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        clazz = InfoOptionsLegacy::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "md5",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableBooleanType,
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
     * Only index 0 is valid; any other index throws IndexOutOfBoundsException, and a target of
     * another class throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        return when (index) {
            0 -> (target as InfoOptionsLegacy).md5
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Boolean? accepts null, which clears md5; a non-Boolean value such as the string
            // "true" throws ClassCastException.
            0 -> (target as InfoOptionsLegacy).md5 = value as Boolean?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
