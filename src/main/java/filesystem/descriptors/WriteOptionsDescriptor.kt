/*
 * Describes WriteOptions to the app.schema layer: an EncodingType at index 0 and an append Boolean
 * at index 1. Each PropertyDescriptor names this object as accessor, and the get and set overrides
 * switch on the same two indexes. Both properties are non-null in the descriptor and in the setter
 * casts.
 */
package filesystem.descriptors

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.filesystem.EncodingType
import expo.modules.filesystem.WriteOptions

object WriteOptionsDescriptor : PropertyAccessor {
  // Indices match propertyGetterIndex in descriptor.
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    // 0 returns encoding and 1 returns append. Any other index throws IndexOutOfBoundsException
    // with the index as its message.
    return when (index) {
      0 -> (obj as WriteOptions).encoding
      1 -> (obj as WriteOptions).append
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Both casts are to non-null types, so null for either index throws and the field is left as
      // it was.
      0 -> (obj as WriteOptions).encoding = (value as EncodingType)
      1 -> (obj as WriteOptions).append = (value as Boolean)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * encoding is described through TypeFactory.typeOf with EncodingType's class, isNullable false
   * and descriptor null, instead of a TypeFactory constant. The functions array names component1
   * and component2 plus copy, toString, hashCode and equals.
   */
  @JvmField
  val descriptor: ClassDescriptor = /* WriteOptions */
  ClassDescriptor(
    clazz = WriteOptions::class.java,
    annotations = arrayOf(
      AnnotationInstance(type = ClassAnnotation::class.java, arguments = emptyMap())
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "encoding",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.typeOf(kclass = EncodingType::class.java, isNullable = false, descriptor = null),
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "append",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.BOOLEAN,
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
}
