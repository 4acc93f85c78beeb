/*
 * Describes the DeletingOptions class to the app.schema reflection layer, and reads and writes its
 * one property by a numeric index. The companion object builds a ClassDescriptor whose single
 * PropertyDescriptor, "idempotent", has index 0 and carries an instance of this class as its
 * accessor. The schema layer can then pass that index back to the get and set methods, whose when
 * branches choose the field. The function list names the public members generated for
 * DeletingOptions.
 */
package app.filesystem

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.filesystem.legacy.DeletingOptions

class DeletingOptionsDescriptor : PropertyAccessor {
  // Index matches the property descriptor order below.
  override fun `__pika$PropertyGet`(objA: Any?, index: Int): Any? {
    // Only index 0 is valid; any other index throws IndexOutOfBoundsException with the index as
    // its message.
    return when (index) {
      0 -> (objA as DeletingOptions).idempotent
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(objA: Any?, index: Int, value: Any?) {
    when (index) {
      // The value must be a non-null Boolean; null or any other type fails the cast and throws
      // before the field is written.
      0 -> (objA as DeletingOptions).idempotent = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    /**
     * The index 0 given to the "idempotent" descriptor must match the branch that handles it in
     * both accessor methods.
     */
    val descriptor: ClassDescriptor =
      ClassDescriptor(
        DeletingOptions::class.java,
        arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
        arrayOf<PropertyDescriptor>(
          PropertyDescriptor(
            "idempotent",
            Visibility.PUBLIC,
            arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
            TypeFactory.BOOLEAN,
            0,
            DeletingOptionsDescriptor()
          )
        ),
        arrayOf(
          FunctionDescriptor("component1", Visibility.PUBLIC),
          FunctionDescriptor("copy", Visibility.PUBLIC),
          FunctionDescriptor("toString", Visibility.PUBLIC),
          FunctionDescriptor("hashCode", Visibility.PUBLIC),
          FunctionDescriptor("equals", Visibility.PUBLIC)
        )
      )
  }
}
