/*
 * Describes the ImageProgressEvent record to the app.schema layer and reads or writes its two Int
 * fields by number rather than by reflection. The descriptor lists the fields, tagged with the
 * class and property annotations, and each field descriptor names this object as its accessor. A
 * read or write made through a descriptor therefore lands in the get or set method below, keyed by
 * that descriptor's index.
 */
package expo.image.accessors

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation as Controller
import expo.modules.image.records.ImageProgressEvent
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

object ImageProgressEventProperties : PropertyAccessor {
  
  /**
   * Built once when the object is initialised. loaded is index 0 and total is index 1, and these
   * numbers must match the branches of the get and set methods. Function entries carry only a name
   * and a visibility, with no accessor.
   */
  val descriptor = ClassDescriptor(
    clazz = ImageProgressEvent::class.java,
    annotations = arrayOf(AnnotationInstance(Controller::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "loaded",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "total",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 1,
        accessor = this
      )
    ),
    functions = arrayOf(
      FunctionDescriptor(
        name = "component1",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component2",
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
   * Returns the field for id; for example, id 1 yields total boxed as Int. The cast throws if obj
   * is not an ImageProgressEvent, and any id outside 0..1 throws IndexOutOfBoundsException
   * carrying the id.
   */
  override fun `__pika$PropertyGet`(obj: Any?, id: Int): Any? {
    return when (id) {
      0 -> (obj as expo.modules.image.records.ImageProgressEvent).loaded
      1 -> (obj as expo.modules.image.records.ImageProgressEvent).total
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
  
  /**
   * Casts value to Int before the assignment, so a null or non-Int value fails before anything is
   * written. Ids other than 0 and 1 throw just as in the getter.
   */
  override fun `__pika$PropertySet`(obj: Any?, id: Int, value: Any?) {
    when (id) {
      0 -> (obj as expo.modules.image.records.ImageProgressEvent).loaded = value as Int
      1 -> (obj as expo.modules.image.records.ImageProgressEvent).total = value as Int
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
}
