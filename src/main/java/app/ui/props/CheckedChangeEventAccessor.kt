/*
 * Describes CheckedChangeEvent, which has one Boolean property, and reads or writes that property
 * as index 0 through the accessor recorded in its descriptor.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.CheckedChangeEvent

object CheckedChangeEventAccessor : PropertyAccessor {
  /**
   * The class carries ClassAnnotation and its value property carries PropertyAnnotation, both with
   * no arguments; functions is the shared empty descriptor array.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    clazz = CheckedChangeEvent::class.java,
    annotations = arrayOf(
      AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "value",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
        ),
        type = TypeFactory.booleanType,
        index = 0,
        accessor = this,
      ),
    ),
    functions = TypeDescriptors.emptyDescriptors,
  )

  // Index 0 is the only declared property.
  override fun `__pika$PropertyGet`(obj: Any?, propertyIndex: Int): Any? = when (propertyIndex) {
    0 -> (obj as CheckedChangeEvent).value
    else -> throw IndexOutOfBoundsException(propertyIndex.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // Any index other than 0 throws IndexOutOfBoundsException, and a null or non-Boolean value
      // fails the cast.
      0 -> (obj as CheckedChangeEvent).value = value as Boolean
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
