/*
 * Provides access by id to the single checked flag of ToggleButtonValueChangeEvent, plus a
 * ClassDescriptor for it; 0 is the only valid property id.
 */
package app.ui.props

import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.ToggleButtonValueChangeEvent

class ToggleButtonValueChangeEventDescriptor : PropertyAccessor {
  override fun `__pika$PropertyGet`(obj: Any?, propertyId: Int): Any? {
    return when (propertyId) {
      0 -> (obj as ToggleButtonValueChangeEvent).checked
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  /**
   * Casts value to a non-null Boolean, so a null or non-Boolean value throws. Any id other than 0
   * throws IndexOutOfBoundsException, as the getter does.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyId: Int, value: Any?) {
    when (propertyId) {
      0 -> (obj as ToggleButtonValueChangeEvent).checked = value as Boolean
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  companion object {
    // Reflection metadata: class annotation, the annotated "checked" property and public functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __props = ToggleButtonValueChangeEventDescriptor()
      val __a = AnnotationInstance(ClassAnnotation::class.java, emptyMap())
      // Unlike the props descriptors, this one puts ClassAnnotation on the class and
      // PropertyAnnotation on checked, whose type is the shared booleanType marker. Its function
      // list names component1, copy, toString, hashCode and equals.
      ClassDescriptor(ToggleButtonValueChangeEvent::class.java, arrayOf(__a), arrayOf(PropertyDescriptor("checked", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.booleanType, 0, __props)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }
  }
}
