/*
 * Reads and writes the four RenderToImageOptions fields by integer index, and publishes a
 * ClassDescriptor that ties each property name to that index. A caller takes a PropertyDescriptor
 * from the descriptor and passes its index and a receiver to the accessor the descriptor holds.
 * The indexes in the descriptor and the branches in both when blocks must stay in the same order,
 * or one name would read or write another field.
 */
package font.bridge

import expo.modules.font.RenderToImageOptions
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Reads and writes RenderToImageOptions properties by their descriptor index.
class RenderOptionsPropertyAccessor : PropertyAccessor {
  /**
   * Size and color come back boxed as Any?. The receiver must be a RenderToImageOptions, or the
   * cast throws ClassCastException. Any index outside 0 to 3 throws IndexOutOfBoundsException,
   * with the index as its message.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when (index) {
    0 -> (receiver as RenderToImageOptions).fontFamily
    1 -> (receiver as RenderToImageOptions).size
    2 -> (receiver as RenderToImageOptions).lineHeight
    3 -> (receiver as RenderToImageOptions).color
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Only lineHeight accepts null, and a null for any other field fails its non-null cast and
   * throws. A value of the wrong boxed type, such as a Double for size, throws ClassCastException.
   */
  override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (receiver as RenderToImageOptions).fontFamily = value as String
      1 -> (receiver as RenderToImageOptions).size = value as Float
      2 -> (receiver as RenderToImageOptions).lineHeight = value as Float?
      3 -> (receiver as RenderToImageOptions).color = value as Int
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Each index here is the key the get and set methods switch on. Each declared type matches the
   * setter's cast, and nullableFloatType for lineHeight is the only nullable one.
   */
  companion object {
    // All property descriptors share a single accessor instance.
    @JvmField
    val descriptor = RenderOptionsPropertyAccessor().let { accessor ->
      ClassDescriptor(
        clazz = RenderToImageOptions::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
          PropertyDescriptor(
            name = "fontFamily",
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = TypeFactory.stringType,
            index = 0,
            accessor = accessor
          ),
          PropertyDescriptor(
            name = "size",
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = TypeFactory.floatType,
            index = 1,
            accessor = accessor
          ),
          PropertyDescriptor(
            name = "lineHeight",
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = TypeFactory.nullableFloatType,
            index = 2,
            accessor = accessor
          ),
          PropertyDescriptor(
            name = "color",
            visibility = Visibility.PUBLIC,
            annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
            type = TypeFactory.intType,
            index = 3,
            accessor = accessor
          )
        ),
        functions = arrayOf(
          FunctionDescriptor("component1", Visibility.PUBLIC),
          FunctionDescriptor("component2", Visibility.PUBLIC),
          FunctionDescriptor("component3", Visibility.PUBLIC),
          FunctionDescriptor("component4", Visibility.PUBLIC),
          FunctionDescriptor("copy", Visibility.PUBLIC),
          FunctionDescriptor("toString", Visibility.PUBLIC),
          FunctionDescriptor("hashCode", Visibility.PUBLIC),
          FunctionDescriptor("equals", Visibility.PUBLIC)
        )
      )
    }
  }
}
