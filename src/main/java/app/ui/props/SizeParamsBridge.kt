/*
 * Gives schema code index-based get and set access to the width and height of SizeParams, and
 * describes both as Int properties in a companion ClassDescriptor. The index in each
 * PropertyDescriptor selects the branch in the accessor methods, where 0 is width and 1 is height.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SizeParams

public class SizeParamsBridge : PropertyAccessor {
  /**
   * Returns the value boxed; indexes other than 0 and 1 throw IndexOutOfBoundsException.
   */
  public override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? = when (i) {
    0 -> (o as SizeParams).width
    1 -> (o as SizeParams).height
    else -> throw IndexOutOfBoundsException(i.toString())
  }

  /**
   * The value must already be a boxed Int: a Long such as 100L, or null, fails the cast instead of
   * being converted, and nothing is assigned.
   */
  public override fun `__pika$PropertySet`(o: Any?, i: Int, o1: Any?) {
    when (i) {
      0 -> (o as SizeParams).width = o1 as Int
      1 -> (o as SizeParams).height = o1 as Int
      else -> throw IndexOutOfBoundsException(i.toString())
    }
  }

  public companion object {
    // One accessor serves both properties.
    private val accessor = SizeParamsBridge()

    /**
     * Both descriptors share one accessor, so reordering or renumbering the properties requires
     * the when branches to change to match.
     */
    @JvmField
    public val descriptor: ClassDescriptor = ClassDescriptor(
      clazz = SizeParams::class.java,
      annotations = arrayOf(
        AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
      ),
      properties = arrayOf(
        PropertyDescriptor(
          name = "width",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
          ),
          type = TypeFactory.intType,
          index = 0,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "height",
          visibility = Visibility.PUBLIC,
          annotations = arrayOf(
            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
          ),
          type = TypeFactory.intType,
          index = 1,
          accessor = accessor,
        ),
      ),
      functions = arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("component2", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC),
      ),
    )
  }
}
