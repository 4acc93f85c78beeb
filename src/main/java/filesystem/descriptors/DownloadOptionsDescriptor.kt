/*
 * Describes DownloadOptions to the app.schema layer: a headers map at index 0 and an idempotent
 * Boolean at index 1. Both descriptors use this object as their accessor, so reads and writes come
 * back through the two overridden methods, which switch on the same indexes. Neither property is
 * described as nullable, and both setter casts reject null.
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
import expo.modules.filesystem.DownloadOptions

object DownloadOptionsDescriptor : PropertyAccessor {
  // Indices match propertyGetterIndex in descriptor.
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    // Only 0 and 1 are valid. Any other index throws IndexOutOfBoundsException with the index as
    // its message.
    return when (index) {
      0 -> (obj as DownloadOptions).headers
      1 -> (obj as DownloadOptions).idempotent
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // The cast rejects null but checks only that value is a Map. The String key and value types
      // are erased, so entries are not checked here.
      0 -> (obj as DownloadOptions).headers = (value as Map<String, String>)
      1 -> (obj as DownloadOptions).idempotent = (value as Boolean)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The headers type passes two STRING subtypes, one for keys and one for values, with isNullable
   * false to match the non-null cast above. The functions array names component1 and component2,
   * one per property, plus copy, toString, hashCode and equals.
   */
  @JvmField
  val descriptor: ClassDescriptor = /* DownloadOptions */
  ClassDescriptor(
    clazz = DownloadOptions::class.java,
    annotations = arrayOf(
      AnnotationInstance(type = ClassAnnotation::class.java, arguments = emptyMap())
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "headers",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.collectionOf(kclass = Map::class.java, isNullable = false, subtypes = listOf(TypeFactory.STRING, TypeFactory.STRING)),
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "idempotent",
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
