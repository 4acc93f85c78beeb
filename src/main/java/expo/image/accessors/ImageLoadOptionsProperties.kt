/*
 * Describes ImageLoadOptions to the app.schema runtime and reads or writes its one property by
 * numeric id. The descriptor pairs index 0 with tintColor, a nullable Int, and names this object
 * as its accessor. The get and set methods switch on that same id.
 */
package expo.image.accessors

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.image.records.ImageLoadOptions

/** Accessor for ImageLoadOptions: property 0 is tintColor. */
object ImageLoadOptionsProperties : PropertyAccessor {
  /**
   * The function list holds only names and visibility, covering the data-class members component1,
   * copy, toString, hashCode and equals.
   */
  val descriptor = ClassDescriptor(
    clazz = ImageLoadOptions::class.java,
    annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "tintColor",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.nullableIntType,
        index = 0,
        accessor = this
      )
    ),
    functions = arrayOf(
      FunctionDescriptor("component1", Visibility.PUBLIC),
      FunctionDescriptor("copy", Visibility.PUBLIC),
      FunctionDescriptor("toString", Visibility.PUBLIC),
      FunctionDescriptor("hashCode", Visibility.PUBLIC),
      FunctionDescriptor("equals", Visibility.PUBLIC)
    )
  )

  /**
   * Any id other than 0 throws IndexOutOfBoundsException carrying the id; an obj that is not an
   * ImageLoadOptions fails the cast.
   */
  override fun `__pika$PropertyGet`(obj: Any?, id: Int): Any? = when (id) {
    0 -> (obj as ImageLoadOptions).tintColor
    else -> throw IndexOutOfBoundsException(id.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, id: Int, value: Any?) {
    when (id) {
      // The value must be an Int or null; any other type fails the cast with ClassCastException.
      0 -> (obj as ImageLoadOptions).tintColor = value as Int?
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
}
