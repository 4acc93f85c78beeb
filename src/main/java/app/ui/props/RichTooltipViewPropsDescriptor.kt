/*
 * Exposes the five properties of RichTooltipViewProps to the schema layer by integer id and
 * publishes a ClassDescriptor for them. Every property holds a Compose MutableState rather than a
 * plain value. Getting by id therefore returns the state holder itself, and setting replaces the
 * holder rather than the value inside it. The descriptor, getter and setter all rely on the same
 * numbering from 0 to 4, so reordering one means reordering all three.
 */
package app.ui.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeMarker
import app.schema.Visibility
import app.codec.BooleanCodec as PropsAnnotation
import expo.modules.ui.RichTooltipViewProps

class RichTooltipViewPropsDescriptor : PropertyAccessor {
  /**
   * Casts obj to RichTooltipViewProps and returns the holder for the id; for example id 2 gives
   * titleContentColor. Any id other than 0 to 4 throws IndexOutOfBoundsException with the id as
   * its message.
   */
  override fun `__pika$PropertyGet`(obj: Any?, propertyId: Int): Any? {
    return when (propertyId) {
      0 -> (obj as RichTooltipViewProps).containerColor
      1 -> (obj as RichTooltipViewProps).contentColor
      2 -> (obj as RichTooltipViewProps).titleContentColor
      3 -> (obj as RichTooltipViewProps).actionContentColor
      4 -> (obj as RichTooltipViewProps).modifiers
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  /**
   * None of the target properties is nullable, so a null value makes the cast throw. The cast
   * checks only that value is a MutableState, not its type argument, so a state holding another
   * type still gets through.
   */
  override fun `__pika$PropertySet`(obj: Any?, propertyId: Int, value: Any?) {
    when (propertyId) {
      0 -> (obj as RichTooltipViewProps).containerColor = value as MutableState<Color?>
      1 -> (obj as RichTooltipViewProps).contentColor = value as MutableState<Color?>
      2 -> (obj as RichTooltipViewProps).titleContentColor = value as MutableState<Color?>
      3 -> (obj as RichTooltipViewProps).actionContentColor = value as MutableState<Color?>
      4 -> (obj as RichTooltipViewProps).modifiers = value as MutableState<List<Map<String, Any?>>>
      else -> throw IndexOutOfBoundsException(propertyId.toString())
    }
  }

  companion object {
    // Reflection metadata: class annotation, property types with nullability, and public functions.
    @JvmField
    val descriptor: ClassDescriptor = run {
      // This one accessor is shared by all five property descriptors, which tell apart their
      // properties only by the id they pass in.
      val __props = RichTooltipViewPropsDescriptor()
      val __a = AnnotationInstance(PropsAnnotation::class.java, emptyMap())
      val __cr = RichTooltipViewProps::class.java
      // Each property type is a non-null MutableState. Its type argument is a nullable Color for
      // the four colors, and a non-null List of non-null Maps with nullable Any values for
      // modifiers, which matches the setter casts. The function list names component1 to
      // component5, copy, toString, hashCode and equals.
      ClassDescriptor(__cr, arrayOf(__a), arrayOf(PropertyDescriptor("containerColor", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.typeOf(Color::class.java, true, null))), 0, __props), PropertyDescriptor("contentColor", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.typeOf(Color::class.java, true, null))), 1, __props), PropertyDescriptor("titleContentColor", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.typeOf(Color::class.java, true, null))), 2, __props), PropertyDescriptor("actionContentColor", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.typeOf(Color::class.java, true, null))), 3, __props), PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.parameterizedTypeOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.parameterizedTypeOf(List::class.java, false, listOf<TypeMarker>(TypeFactory.parameterizedTypeOf(Map::class.java, false, listOf<TypeMarker>(TypeFactory.star, TypeFactory.typeOf(Any::class.java, true, null))))))), 4, __props)), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }
  }
}
