/*
 * Describes UploadTaskOptions to the app.schema runtime as one ClassDescriptor listing six
 * annotated public properties, and this object serves as the PropertyAccessor each entry points
 * back to. Each PropertyDescriptor index is the ordinal used by the get and set switches, so
 * headers is 0 and parameters is 5. Reordering either side without the other would read or write
 * the wrong property. Nullability in the type entries matches the casts in the setter.
 */
package filesystem.descriptors

import app.schema.ClassAnnotation
import expo.modules.filesystem.UploadTaskOptions
import expo.modules.filesystem.UploadType
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

// Reflective metadata and property accessors for UploadTaskOptions.
object UploadTaskOptionsDescriptor : PropertyAccessor {
  /**
   * The two map properties, headers and parameters, are declared as nullable Map<String, String>.
   * httpMethod uses the non-null string type, while fieldName and mimeType use the nullable one.
   */
  val uploadTaskOptionsDescriptor =
    ClassDescriptor(
      clazz = UploadTaskOptions::class.java,
      annotations = arrayOf(
        AnnotationInstance(ClassAnnotation::class.java, emptyMap())
      ),
      properties = arrayOf(
        PropertyDescriptor(
          name = "headers",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.collectionType(
            clazz = Map::class.java,
            isNullable = true,
            typeArguments = listOf(
              TypeFactory.string,
              TypeFactory.string
            )
          ),
          index = 0,
          accessor = this
        ),
        PropertyDescriptor(
          name = "httpMethod",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.string,
          index = 1,
          accessor = this
        ),
        PropertyDescriptor(
          name = "uploadType",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.classType(UploadType::class.java, false, null),
          index = 2,
          accessor = this
        ),
        PropertyDescriptor(
          name = "fieldName",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.nullableString,
          index = 3,
          accessor = this
        ),
        PropertyDescriptor(
          name = "mimeType",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.nullableString,
          index = 4,
          accessor = this
        ),
        PropertyDescriptor(
          name = "parameters",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap())
          ),
          type = TypeFactory.collectionType(
            clazz = Map::class.java,
            isNullable = true,
            typeArguments = listOf(
              TypeFactory.string,
              TypeFactory.string
            )
          ),
          index = 5,
          accessor = this
        )
      ),
      functions = TypeDescriptors.emptyDescriptors
    )

  /**
   * Looks up a property by ordinal; for example, ordinal 3 returns fieldName. An ordinal outside 0
   * to 5 throws IndexOutOfBoundsException with the ordinal as its message, and an instance that is
   * null or not an UploadTaskOptions fails the cast.
   */
  override fun `__pika$PropertyGet`(
    instance: Any?,
    ordinal: Int
  ): Any? = when (ordinal) {
    0 -> (instance as UploadTaskOptions).headers
    1 -> (instance as UploadTaskOptions).httpMethod
    2 -> (instance as UploadTaskOptions).uploadType
    3 -> (instance as UploadTaskOptions).fieldName
    4 -> (instance as UploadTaskOptions).mimeType
    5 -> (instance as UploadTaskOptions).parameters
    else -> throw IndexOutOfBoundsException(ordinal.toString())
  }

  /**
   * Writes value into the property chosen by ordinal, with the same ordinal range and exceptions
   * as the getter.
   */
  override fun `__pika$PropertySet`(
    instance: Any?,
    ordinal: Int,
    value: Any?
  ) {
    // The casts mirror the declared types: httpMethod and uploadType reject null, and the other
    // four accept it.
    when (ordinal) {
      // The map cast is unchecked for its key and value types, so any Map, or null, passes here.
      0 -> (instance as UploadTaskOptions).headers = value as Map<String, String>?
      1 -> (instance as UploadTaskOptions).httpMethod = value as String
      2 -> (instance as UploadTaskOptions).uploadType = value as UploadType
      3 -> (instance as UploadTaskOptions).fieldName = value as String?
      4 -> (instance as UploadTaskOptions).mimeType = value as String?
      5 -> (instance as UploadTaskOptions).parameters = value as Map<String, String>?
      else -> throw IndexOutOfBoundsException(ordinal.toString())
    }
  }
}
