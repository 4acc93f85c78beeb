/*
 * Describes WatchOptions to the app.schema runtime as two annotated public properties plus six
 * named functions, with this object as their PropertyAccessor. debounce is a non-null long at
 * index 0, and events is a nullable List<String> at index 1. The get and set switches use these
 * same indexes as ordinals.
 */
package filesystem.descriptors

import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor

// Reflective metadata and property accessors for WatchOptions.
object WatchOptionsDescriptor : PropertyAccessor {
  /**
   * Functions are recorded by name and public visibility only: component1, component2, copy,
   * toString, hashCode and equals.
   */
  val watchOptionsDescriptor = ClassDescriptor(
    clazz = expo.modules.filesystem.WatchOptions::class.java,
    annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "debounce",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.long,
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "events",
        visibility = app.schema.Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = app.schema.TypeFactory.collectionType(
          clazz = List::class.java,
          isNullable = true,
          typeArguments = listOf(
            app.schema.TypeFactory.string
          )
        ),
        index = 1,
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
   * Returns debounce for 0 and events for 1; any other ordinal throws IndexOutOfBoundsException
   * with the ordinal as its message.
   */
  override fun `__pika$PropertyGet`(
    instance: Any?,
    ordinal: Int
  ): Any? = when (ordinal) {
    0 -> (instance as expo.modules.filesystem.WatchOptions).debounce
    1 -> (instance as expo.modules.filesystem.WatchOptions).events
    else -> throw IndexOutOfBoundsException("$ordinal")
  }

  /**
   * Assigns by the same ordinals; a null or foreign instance fails the cast.
   */
  override fun `__pika$PropertySet`(
    instance: Any?,
    ordinal: Int,
    value: Any?
  ) {
    when (ordinal) {
      // The value must be a boxed Long, so an Int such as 500 fails the cast rather than widening.
      0 -> (instance as expo.modules.filesystem.WatchOptions).debounce = value as Long
      // This generic cast is unchecked, so any List or null passes; elements that are not Strings
      // fail only later, when read as String.
      1 -> (instance as expo.modules.filesystem.WatchOptions).events = value as List<String>?
      else -> throw IndexOutOfBoundsException("$ordinal")
    }
  }
}
