/*
 * Describes WatchEventPayload to the app.schema runtime as a ClassDescriptor with six annotated
 * public properties and ten named functions, and this object serves as their PropertyAccessor.
 * Ordinals 0 to 5 in the get and set switches match the descriptor indexes, from type through
 * newPathIsDirectory. type, path, isDirectory and nativeEventFlags are non-null, while newPath and
 * newPathIsDirectory are nullable, and the setter's casts follow the same split.
 */
package filesystem.descriptors

import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor

// Reflective metadata and property accessors for WatchEventPayload.
object WatchEventPayloadDescriptor : PropertyAccessor {
  /**
   * The type property is a WatchEventType class type marked non-null, with no nested class
   * descriptor. The function list records component1 to component6, copy, toString, hashCode and
   * equals by name and public visibility only, with no parameter or return types.
   */
  val watchEventPayloadDescriptor = ClassDescriptor(
    clazz = expo.modules.filesystem.WatchEventPayload::class.java,
    annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "type",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.classType(
          kClass = expo.modules.filesystem.WatchEventType::class.java,
          isNullable = false,
          classDescriptor = null
        ),
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "path",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.string,
        index = 1,
        accessor = this
      ),
      PropertyDescriptor(
        name = "isDirectory",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.boolean,
        index = 2,
        accessor = this
      ),
      PropertyDescriptor(
        name = "nativeEventFlags",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.int,
        index = 3,
        accessor = this
      ),
      PropertyDescriptor(
        name = "newPath",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.nullableString,
        index = 4,
        accessor = this
      ),
      PropertyDescriptor(
        name = "newPathIsDirectory",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.nullableBoolean,
        index = 5,
        accessor = this
      )
    ),
    functions = arrayOf(
      app.schema.FunctionDescriptor(
        name = "component1",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "component2",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "component3",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "component4",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "component5",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "component6",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "copy",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "toString",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "hashCode",
        visibility = app.schema.Visibility.PUBLIC
      ),
      app.schema.FunctionDescriptor(
        name = "equals",
        visibility = app.schema.Visibility.PUBLIC
      )
    )
  )

  /**
   * Reads the property for an ordinal; for example, 4 gives newPath, which may be null. Ordinals
   * outside 0 to 5 throw IndexOutOfBoundsException carrying the ordinal, and a null or foreign
   * instance fails the cast.
   */
  override fun `__pika$PropertyGet`(
    instance: Any?,
    ordinal: Int
  ): Any? = when (ordinal) {
    // Ordinal 0 returns the WatchEventType value itself, not a string form of it.
    0 -> (instance as expo.modules.filesystem.WatchEventPayload).type
    1 -> (instance as expo.modules.filesystem.WatchEventPayload).path
    2 -> (instance as expo.modules.filesystem.WatchEventPayload).isDirectory
    3 -> (instance as expo.modules.filesystem.WatchEventPayload).nativeEventFlags
    4 -> (instance as expo.modules.filesystem.WatchEventPayload).newPath
    5 -> (instance as expo.modules.filesystem.WatchEventPayload).newPathIsDirectory
    else -> throw IndexOutOfBoundsException("$ordinal")
  }

  /**
   * Assigns value to the property at ordinal. The value's runtime type must match the cast for
   * that slot, or the cast throws.
   */
  override fun `__pika$PropertySet`(
    instance: Any?,
    ordinal: Int,
    value: Any?
  ) {
    when (ordinal) {
      // The value must be a WatchEventType; null is rejected.
      0 -> (instance as expo.modules.filesystem.WatchEventPayload).type =
        value as expo.modules.filesystem.WatchEventType
      1 -> (instance as expo.modules.filesystem.WatchEventPayload).path = value as String
      // isDirectory takes a non-null Boolean, unlike newPathIsDirectory at ordinal 5, which
      // accepts null.
      2 -> (instance as expo.modules.filesystem.WatchEventPayload).isDirectory = value as Boolean
      // nativeEventFlags needs a boxed Int; a Long holding the same number fails the cast.
      3 -> (instance as expo.modules.filesystem.WatchEventPayload).nativeEventFlags = value as Int
      // Null passes this cast and is stored as is.
      4 -> (instance as expo.modules.filesystem.WatchEventPayload).newPath = value as String?
      5 -> (instance as expo.modules.filesystem.WatchEventPayload).newPathIsDirectory =
        value as Boolean?
      else -> throw IndexOutOfBoundsException("$ordinal")
    }
  }
}
