/*
 * Gives schema code index-based access to the single Int width property of WidthParams. It
 * describes that property in a companion ClassDescriptor whose PropertyDescriptor points back at
 * this accessor with index 0.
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
import expo.modules.ui.WidthParams

public class WidthParamsBridge : PropertyAccessor {
  /**
   * Any index other than 0 throws IndexOutOfBoundsException with the index as its message.
   */
  public override fun `__pika$PropertyGet`(o: Any?, i: Int): Any? = when (i) {
    0 -> (o as WidthParams).width
    else -> throw IndexOutOfBoundsException(i.toString())
  }

  /**
   * The new value must already be an Int; a Long or null fails the cast before width changes.
   */
  public override fun `__pika$PropertySet`(o: Any?, i: Int, o1: Any?) {
    when (i) {
      0 -> (o as WidthParams).width = o1 as Int
      else -> throw IndexOutOfBoundsException(i.toString())
    }
  }

  public companion object {
    @JvmField
    public val descriptor: ClassDescriptor = ClassDescriptor(
      clazz = WidthParams::class.java,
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
          accessor = WidthParamsBridge(),
        ),
      ),
      functions = arrayOf(
        FunctionDescriptor("component1", Visibility.PUBLIC),
        FunctionDescriptor("copy", Visibility.PUBLIC),
        FunctionDescriptor("toString", Visibility.PUBLIC),
        FunctionDescriptor("hashCode", Visibility.PUBLIC),
        FunctionDescriptor("equals", Visibility.PUBLIC),
      ),
    )
  }
}
