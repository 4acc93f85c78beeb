/*
 * Lets the app.schema layer describe and change the ImageTransition record, whose single field is
 * the Int duration. The descriptor registers the class annotation, the duration field at index 0
 * with this object as its accessor, and the record's public functions. The get and set methods
 * route index 0 to duration and throw IndexOutOfBoundsException for anything else.
 */
package expo.image.accessors

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation as Controller
import expo.modules.image.records.ImageTransition
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

object ImageTransitionProperties : PropertyAccessor {
  
  val descriptor = ClassDescriptor(
    clazz = ImageTransition::class.java,
    annotations = arrayOf(AnnotationInstance(Controller::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "duration",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 0,
        accessor = this
      )
    ),
    functions = arrayOf(
      FunctionDescriptor(
        name = "component1",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "copy",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "toString",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "hashCode",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "equals",
        visibility = Visibility.PUBLIC
      )
    )
  )
  
  /**
   * Returns duration boxed as Int for id 0. Every other id throws IndexOutOfBoundsException naming
   * that id, and an obj that is not an ImageTransition fails the cast.
   */
  override fun `__pika$PropertyGet`(obj: Any?, id: Int): Any? {
    return when (id) {
      0 -> (obj as expo.modules.image.records.ImageTransition).duration
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
  
  /**
   * value must be a non-null Int. Otherwise the cast throws before the assignment and duration
   * keeps its old value.
   */
  override fun `__pika$PropertySet`(obj: Any?, id: Int, value: Any?) {
    when (id) {
      0 -> (obj as expo.modules.image.records.ImageTransition).duration = value as Int
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
}
