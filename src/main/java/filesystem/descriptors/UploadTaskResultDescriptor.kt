/*
 * Describes UploadTaskResult to the app.schema runtime as three annotated public properties, body,
 * status and headers, with no functions, and this object serves as their PropertyAccessor.
 * Descriptor indexes 0 to 2 are the ordinals the get and set switches use, and all three types are
 * non-null.
 */
package filesystem.descriptors

import app.schema.ClassAnnotation
import expo.modules.filesystem.UploadTaskResult
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

// Reflective metadata and property accessors for UploadTaskResult.
object UploadTaskResultDescriptor : PropertyAccessor {
  val uploadTaskResultDescriptor = ClassDescriptor(
    clazz = expo.modules.filesystem.UploadTaskResult::class.java,
    annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "body",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.string,
        index = 0,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "status",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.int,
        index = 1,
        accessor = this,
      ),
      PropertyDescriptor(
        name = "headers",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.collectionType(
          clazz = Map::class.java,
          isNullable = false,
          typeArguments = listOf(
            TypeFactory.string,
            TypeFactory.string
          )
        ),
        index = 2,
        accessor = this
      )
    ),
    functions = TypeDescriptors.emptyDescriptors
  )

  /**
   * Returns body, status or headers for ordinals 0, 1 and 2. Any other ordinal throws
   * IndexOutOfBoundsException, and a null or foreign instance fails the cast.
   */
  override fun `__pika$PropertyGet`(
    instance: Any?,
    ordinal: Int,
  ): Any? {
    return when (ordinal) {
      0 -> (instance as UploadTaskResult).body
      1 -> (instance as UploadTaskResult).status
      2 -> (instance as UploadTaskResult).headers
      else -> throw IndexOutOfBoundsException("$ordinal")
    }
  }

  /**
   * The setter rejects null for every ordinal, matching the non-null declarations.
   */
  override fun `__pika$PropertySet`(
    instance: Any?,
    ordinal: Int,
    value: Any?,
  ) {
    when (ordinal) {
      0 -> (instance as UploadTaskResult).body = value as String
      // The value must be a boxed Int; a Long or null fails the cast.
      1 -> (instance as UploadTaskResult).status = value as Int
      // This is a non-null map cast, unchecked for key and value types, so a null value throws
      // while a Map holding other types passes.
      2 -> (instance as UploadTaskResult).headers = value as Map<String, String>
      else -> throw IndexOutOfBoundsException("$ordinal")
    }
  }
}
