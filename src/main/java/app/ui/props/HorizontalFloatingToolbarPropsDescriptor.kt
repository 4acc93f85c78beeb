/*
 * Gives the schema layer indexed access to HorizontalFloatingToolbarProps through three property
 * slots numbered 0 to 2. One accessor instance is shared by all the property descriptors, and its
 * get and set methods switch on the same slot numbers, so the order of the descriptor array and
 * both when blocks must stay aligned. Building the descriptor reads
 * HorizontalFloatingToolbarColorsDescriptor.descriptor, so that one is initialized first.
 */
package app.ui.props

import expo.modules.ui.HorizontalFloatingToolbarColors
import expo.modules.ui.HorizontalFloatingToolbarProps
import expo.modules.ui.HorizontalFloatingToolbarVariant
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.AnnotationInstance

class HorizontalFloatingToolbarPropsDescriptor : PropertyAccessor {
  companion object {
    @JvmStatic
public val descriptor: ClassDescriptor = run {
      val accessorobj = HorizontalFloatingToolbarPropsDescriptor()
      // variant is nullable and has no nested descriptor, while colors below is non-null and nests
      // the colour descriptor.
      val variantProperty = PropertyDescriptor("variant", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(HorizontalFloatingToolbarVariant::class.java, true, null), 0, accessorobj)
      val colorsProperty = PropertyDescriptor("colors", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(HorizontalFloatingToolbarColors::class.java, false, HorizontalFloatingToolbarColorsDescriptor.descriptor), 1, accessorobj)
      val modifiersProperty = PropertyDescriptor("modifiers", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.collectionOf(List::class.java, false, listOf(TypeFactory.collectionOf(Map::class.java, false, listOf(TypeFactory.stringType, TypeFactory.typeOf(Any::class.java, true, null))))), 2, accessorobj)
      // As with the chip props, the class is tagged with a BooleanCodec annotation instance and
      // lists componentN, copy, toString, hashCode and equals.
      ClassDescriptor(HorizontalFloatingToolbarProps::class.java, arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())), arrayOf(variantProperty, colorsProperty, modifiersProperty), arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)))
    }

  }
  // Properties are addressed by their index in the descriptor
  public override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
    return when(index) {
      0 -> (instance as HorizontalFloatingToolbarProps).variant
      1 -> (instance as HorizontalFloatingToolbarProps).colors
      2 -> (instance as HorizontalFloatingToolbarProps).modifiers
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  public override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
    when(index) {
      // Null is accepted for variant but throws for colors; modifiers is cast unchecked, so only
      // the List type is verified at runtime.
      0 -> (instance as HorizontalFloatingToolbarProps).variant = value as HorizontalFloatingToolbarVariant?
      1 -> (instance as HorizontalFloatingToolbarProps).colors = value as HorizontalFloatingToolbarColors
      2 -> (instance as HorizontalFloatingToolbarProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
