/*
 * Describes SharingOptions and reads or writes its properties by numeric id. The descriptor lists
 * the class annotation, three public nullable String properties with ids 0 to 2, and the functions
 * of a data class. The ids given in the PropertyDescriptors must match the branches of both when
 * blocks, and any other id throws IndexOutOfBoundsException.
 */
package sharing

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.sharing.SharingOptions
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

object SharingOptionsAccessor : PropertyAccessor {
  /**
   * Each PropertyDescriptor receives this object as its accessor, so gets and sets by id go
   * through the two methods below.
   */
  val descriptor = ClassDescriptor(
    SharingOptions::class.java,
    arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    arrayOf(
      PropertyDescriptor("mimeType", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.nullableStringType, 0, this),
      PropertyDescriptor("UTI", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.nullableStringType, 1, this),
      PropertyDescriptor("dialogTitle", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.nullableStringType, 2, this)
    ),
    arrayOf(
      FunctionDescriptor("component1", Visibility.PUBLIC),
      FunctionDescriptor("component2", Visibility.PUBLIC),
      FunctionDescriptor("component3", Visibility.PUBLIC),
      FunctionDescriptor("copy", Visibility.PUBLIC),
      FunctionDescriptor("toString", Visibility.PUBLIC),
      FunctionDescriptor("hashCode", Visibility.PUBLIC),
      FunctionDescriptor("equals", Visibility.PUBLIC)
    )
  )

  /**
   * The instance must be a SharingOptions and the value a String or null; any other value type
   * throws ClassCastException before the field is changed.
   */
  override fun `__pika$PropertySet`(instance: Any?, id: Int, value: Any?) {
    when (id) {
      0 -> (instance as SharingOptions).mimeType = value as String?
      1 -> (instance as SharingOptions).UTI = value as String?
      2 -> (instance as SharingOptions).dialogTitle = value as String?
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }

  /**
   * Returns the current field value, which may be null, for ids 0 to 2.
   */
  override fun `__pika$PropertyGet`(instance: Any?, id: Int): Any? =
    when (id) {
      0 -> (instance as SharingOptions).mimeType
      1 -> (instance as SharingOptions).UTI
      2 -> (instance as SharingOptions).dialogTitle
      else -> throw IndexOutOfBoundsException(id.toString())
    }
}
