/*
 * Describes DownloadTaskOptions to the app.schema layer as one nullable headers map at index 0.
 * This object is the accessor for that map, reading it with the get override and writing it with
 * the set override.
 */
package filesystem.descriptors

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.filesystem.DownloadTaskOptions

object DownloadTaskOptionsDescriptor : PropertyAccessor {
  // Indices match propertyGetterIndex in descriptor.
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    // 0 is the only valid index; any other throws IndexOutOfBoundsException.
    return when (index) {
      0 -> (obj as DownloadTaskOptions).headers
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Null is accepted here, unlike the headers setter in DownloadOptionsDescriptor. This
      // matches isNullable true in the descriptor.
      0 -> (obj as DownloadTaskOptions).headers = (value as Map<String, String>?)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * functions is set to TypeDescriptors.emptyDescriptors instead of an array of names, so this
   * descriptor lists no functions.
   */
  @JvmField
  val descriptor: ClassDescriptor = /* DownloadTaskOptions */
  ClassDescriptor(
    clazz = DownloadTaskOptions::class.java,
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
        type = TypeFactory.collectionOf(kclass = Map::class.java, isNullable = true, subtypes = listOf(TypeFactory.STRING, TypeFactory.STRING)),
        index = 0,
        accessor = this
      )
    ),
    functions = TypeDescriptors.emptyDescriptors
  )
}
