/*
 * Exposes the ImageSource record to the app.schema layer. A class descriptor lists the record's
 * five fields, with their types and annotations, along with its public functions, and an indexed
 * get/set pair reads and writes those fields. Each field descriptor passes this object as its
 * accessor together with its index, so callers holding a descriptor go through the when-branches
 * below. Adding, removing or reordering a field means changing the descriptor index and both
 * branch tables together, or ids will reach the wrong field.
 */
package expo.image.accessors

import app.schema.AnnotationInstance
import app.schema.ClassAnnotation as Controller
import expo.modules.image.records.ImageSource
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

object ImageSourceProperties : PropertyAccessor {
  
  /**
   * Indices run from 0 to 4 in the order url, width, height, mediaType, isAnimated. mediaType is
   * the only field typed as a nullable string. url uses the non-null string type, and the setter's
   * cast rejects null for it as well.
   */
  val descriptor = ClassDescriptor(
    clazz = ImageSource::class.java,
    annotations = arrayOf(AnnotationInstance(Controller::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "url",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.stringType,
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "width",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 1,
        accessor = this
      ),
      PropertyDescriptor(
        name = "height",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 2,
        accessor = this
      ),
      PropertyDescriptor(
        name = "mediaType",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.nullableStringType,
        index = 3,
        accessor = this
      ),
      PropertyDescriptor(
        name = "isAnimated",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.booleanType,
        index = 4,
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
        name = "component3",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component4",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component5",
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
   * Dispatches on id to the matching field and boxes primitives into Any?; for example, id 4
   * returns isAnimated as a Boolean. Any id outside 0..4 throws IndexOutOfBoundsException with the
   * id as its message, and an obj that is not an ImageSource fails the cast.
   */
  override fun `__pika$PropertyGet`(obj: Any?, id: Int): Any? {
    return when (id) {
      0 -> (obj as expo.modules.image.records.ImageSource).url
      1 -> (obj as expo.modules.image.records.ImageSource).width
      2 -> (obj as expo.modules.image.records.ImageSource).height
      3 -> (obj as expo.modules.image.records.ImageSource).mediaType
      4 -> (obj as expo.modules.image.records.ImageSource).isAnimated
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
  
  /**
   * Each branch casts value to the field's declared type, so a mismatched type fails before
   * assignment. For example, passing a Long for width (id 1) throws instead of being converted to
   * Int.
   */
  override fun `__pika$PropertySet`(obj: Any?, id: Int, value: Any?) {
    when (id) {
      0 -> (obj as expo.modules.image.records.ImageSource).url = value as String
      1 -> (obj as expo.modules.image.records.ImageSource).width = value as Int
      2 -> (obj as expo.modules.image.records.ImageSource).height = value as Int
      // This is the only branch here that accepts null, matching the nullable string type given to
      // mediaType in the descriptor.
      3 -> (obj as expo.modules.image.records.ImageSource).mediaType = value as String?
      4 -> (obj as expo.modules.image.records.ImageSource).isAnimated = value as Boolean
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
}
