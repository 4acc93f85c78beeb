/*
 * Gives slot-numbered read and write access to the start and end fields of SelectableDatesRecord,
 * with slot 0 for start and slot 1 for end. It also publishes a ClassDescriptor that lists both
 * fields as public nullable Long properties served by one shared accessor, and the descriptor
 * declares no functions.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import expo.modules.ui.SelectableDatesRecord

class SelectableDatesRecordAccessor : PropertyAccessor {
    /**
     * Any index other than 0 or 1 throws IndexOutOfBoundsException with the index as its message,
     * and an instance that is not a SelectableDatesRecord fails at the cast.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as SelectableDatesRecord).start
        1 -> (instance as SelectableDatesRecord).end
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * The value is cast to Long?, so null clears the bound, while a boxed Int such as 5 is not
     * widened and throws ClassCastException.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as SelectableDatesRecord).start = value as Long?
            1 -> (instance as SelectableDatesRecord).end = value as Long?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // The descriptor indices 0 and 1 must stay equal to the slot numbers used by the get
            // and set switches.
            val accessor = SelectableDatesRecordAccessor()
            ClassDescriptor(
                clazz = SelectableDatesRecord::class.java,
                annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "start",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.nullableLongType,
                        index = 0,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "end",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.nullableLongType,
                        index = 1,
                        accessor = accessor,
                    ),
                ),
                functions = TypeDescriptors.emptyDescriptors,
            )
        }
    }
}
