/*
 * Describes ClickableParams to a schema layer as a ClassDescriptor with one public boolean
 * property and five public functions. The same object is also the PropertyAccessor that reads and
 * writes that property by position. The property descriptor names this object as its accessor, so
 * code holding the descriptor gets or sets a value by passing an instance and the descriptor's
 * index to the two override methods.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ClickableParams
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

object ClickableParamsDescriptor : PropertyAccessor {
    /**
     * Built once when the object is first used. The index 0 declared for indication is the key
     * both accessor methods switch on, so the two must change together.
     */
    val descriptor =
        ClassDescriptor(
            clazz = ClickableParams::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties =
                arrayOf(
                    PropertyDescriptor(
                        name = "indication",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.boolean,
                        index = 0,
                        accessor = ClickableParamsDescriptor,
                    ),
                ),
            functions =
                arrayOf(
                    FunctionDescriptor(
                        name = "component1",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "copy",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "toString",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "hashCode",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "equals",
                        visibility = Visibility.PUBLIC,
                    ),
                ),
        )

    /**
     * The cast is unchecked, so an instance that is not a ClickableParams throws. Any index other
     * than 0 throws IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as ClickableParams).indication
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // The value must be a non-null Boolean; null or any other type fails the cast before
            // anything is assigned.
            0 -> (instance as ClickableParams).indication = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
