/*
 * Exposes the single Float value of SliderValueChangedEvent to the schema layer at slot 0, through
 * a shared accessor instance. Its descriptor uses the same ClassAnnotation and PropertyAnnotation
 * tags as the colour descriptors, and it lists component1, copy, toString, hashCode and equals.
 */
package app.ui.props

import expo.modules.ui.SliderValueChangedEvent
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance

class SliderValueChangedEventDescriptor : PropertyAccessor {
  companion object {
    @JvmStatic
public val descriptor: ClassDescriptor = run {
      val accessorobj = SliderValueChangedEventDescriptor()
      // floatType here is non-nullable, unlike the nullableFloatType used for elevation, which
      // matches the Float cast in the setter.
      val valueProperty = PropertyDescriptor("value", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.floatType, 0, accessorobj)
      ClassDescriptor(SliderValueChangedEvent::class.java, arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())), arrayOf(valueProperty), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }

  }
  // Properties are addressed by their index in the descriptor
  public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
    return when(index) {
      0 -> (instance as SliderValueChangedEvent).value
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  public override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when(index) {
      // A null or non-Float value throws on the cast, so the event value can never be cleared.
      0 -> (instance as SliderValueChangedEvent).value = value as Float
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
