/*
 * Describes CreateOptions to the app.schema layer and reads and writes its fields by number. The
 * descriptor field lists three Boolean properties, each with an index and with this object as its
 * accessor, and the two overridden methods switch on that same index. Code holding a
 * PropertyDescriptor hands its index and the target object to the get or set method. So index 0, 1
 * and 2 must name the same property in the descriptor and in both when blocks.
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
import expo.modules.filesystem.CreateOptions

object CreateOptionsDescriptor : PropertyAccessor {
  // Indices match propertyGetterIndex in descriptor.
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    // Indexes 0 to 2 return the boxed Boolean. Any other index throws IndexOutOfBoundsException,
    // with the index as its message. If obj is null or is not a CreateOptions, the cast throws
    // before any field is read.
    return when (index) {
      0 -> (obj as CreateOptions).intermediates
      1 -> (obj as CreateOptions).overwrite
      2 -> (obj as CreateOptions).idempotent
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Each value is cast to non-null Boolean, so a null or non-Boolean value throws and the
      // field keeps its old value. For example, index 1 with true sets overwrite to true.
      0 -> (obj as CreateOptions).intermediates = (value as Boolean)
      1 -> (obj as CreateOptions).overwrite = (value as Boolean)
      2 -> (obj as CreateOptions).idempotent = (value as Boolean)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  @JvmField
  val descriptor: ClassDescriptor = /* CreateOptions */
  ClassDescriptor(
    clazz = CreateOptions::class.java,
    annotations = arrayOf(
      AnnotationInstance(type = ClassAnnotation::class.java, arguments = emptyMap())
    ),
    properties = arrayOf(
      PropertyDescriptor(
        name = "intermediates",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.BOOLEAN,
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "overwrite",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.BOOLEAN,
        index = 1,
        accessor = this
      ),
      PropertyDescriptor(
        name = "idempotent",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(
          AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
        ),
        type = TypeFactory.BOOLEAN,
        index = 2,
        accessor = this
      )
    ),
    functions = arrayOf(
      FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
      FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
    )
  )
}
