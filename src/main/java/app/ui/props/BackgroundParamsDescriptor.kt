/*
 * Describes BackgroundParams to the schema layer as a single nullable Color property at slot 0,
 * read and written through one shared accessor instance. The function list names component1 for
 * that one property, then copy, toString, hashCode and equals.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.BackgroundParams
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

class BackgroundParamsDescriptor : PropertyAccessor {
  companion object {
    @JvmStatic
public val descriptor: ClassDescriptor = run {
      val accessorobj = BackgroundParamsDescriptor()
      // The property is nullable (true) to match the Color? cast in the setter, so null is a valid
      // stored value.
      val colorProperty = PropertyDescriptor("color", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.typeOf(Color::class.java, true, null), 0, accessorobj)
      ClassDescriptor(BackgroundParams::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(colorProperty), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }

  }
  // Properties are addressed by their index in the descriptor
  public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
    return when(index) {
      // Any index other than 0 throws IndexOutOfBoundsException with the index as its message, and
      // an instance that is not a BackgroundParams fails the cast.
      0 -> (instance as BackgroundParams).color
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  public override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when(index) {
      0 -> (instance as BackgroundParams).color = value as Color?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
