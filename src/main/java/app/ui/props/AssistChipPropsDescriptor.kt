/*
 * Maps AssistChipProps onto the schema as five indexed properties, read and written through one
 * shared accessor. The colors and border entries carry the descriptors of their own types, so
 * building this descriptor initializes AssistChipColorsDescriptor and ChipBorderAccessor first.
 * The function list names one componentN per property, plus copy, toString, hashCode and equals.
 */
package app.ui.props

import expo.modules.ui.AssistChipColors
import expo.modules.ui.AssistChipProps
import expo.modules.ui.ChipBorder
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.AnnotationInstance

class AssistChipPropsDescriptor : PropertyAccessor {
  companion object {
    @JvmStatic
public val descriptor: ClassDescriptor = run {
      val accessorobj = AssistChipPropsDescriptor()
      val enabledProperty = PropertyDescriptor("enabled", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.booleanType, 0, accessorobj)
      // colors is registered as non-nullable (false) and carries the nested colour descriptor;
      // border below is nullable and uses the descriptor from ChipBorderAccessor.
      val colorsProperty = PropertyDescriptor("colors", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(AssistChipColors::class.java, false, AssistChipColorsDescriptor.descriptor), 1, accessorobj)
      val elevationProperty = PropertyDescriptor("elevation", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.nullableFloatType, 2, accessorobj)
      val borderProperty = PropertyDescriptor("border", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(ChipBorder::class.java, true, ChipBorderAccessor.descriptor), 3, accessorobj)
      // modifiers is declared as a non-null List of Map<String, Any?>, built by nesting
      // collectionOf twice.
      val modifiersProperty = PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.collectionOf(List::class.java, false, listOf(TypeFactory.collectionOf(Map::class.java, false, listOf(TypeFactory.stringType, TypeFactory.typeOf(Any::class.java, true, null))))), 4, accessorobj)
      // The class carries a BooleanCodec annotation instance rather than the ClassAnnotation used
      // by the colour descriptor.
      ClassDescriptor(AssistChipProps::class.java, arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())), arrayOf(enabledProperty, colorsProperty, elevationProperty, borderProperty, modifiersProperty), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }

  }
  // Properties are addressed by their index in the descriptor
  public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
    return when(index) {
      // enabled comes back boxed as a Boolean because the result type is Any?.
      0 -> (instance as AssistChipProps).enabled
      1 -> (instance as AssistChipProps).colors
      2 -> (instance as AssistChipProps).elevation
      3 -> (instance as AssistChipProps).border
      4 -> (instance as AssistChipProps).modifiers
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The List<Map<String, Any?>> cast for slot 4 is checked only as List at runtime because of
   * generic erasure, so wrong element types are not caught here.
   */
  public override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when(index) {
      // enabled and colors reject null, because casting null to Boolean or AssistChipColors
      // throws; elevation and border accept it.
      0 -> (instance as AssistChipProps).enabled = value as Boolean
      1 -> (instance as AssistChipProps).colors = value as AssistChipColors
      2 -> (instance as AssistChipProps).elevation = value as Float?
      3 -> (instance as AssistChipProps).border = value as ChipBorder?
      4 -> (instance as AssistChipProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
